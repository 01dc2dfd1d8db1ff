package engine.app.adshandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ad engine and its billing: a placeholder banner; the store answers unpaid. */
public class AHandler {

    private static final AHandler INSTANCE = new AHandler();

    public static AHandler getInstance() {
        return INSTANCE;
    }

    public View getBannerView(Activity activity) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setMinHeight(100);
        return banner;
    }

    /** Unpaid: nothing here records a purchase; only a test writes "paid". */
    public boolean isPurchased(Context context) {
        return context.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean("paid", false);
    }
}
