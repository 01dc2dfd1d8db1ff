package info.androidhive.slidingmenu;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pnd.app2.vault5.R;

import version_3.BaseActivity;

/** The premium offer to a free user; buying is the store's. */
public class AppLockPremiumPage extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(isFreeUser() ? R.string.premium_offer : R.string.premium_active);
        setContentView(text);
    }
}
