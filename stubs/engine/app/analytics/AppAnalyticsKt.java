package engine.app.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics engine: it records each event in the Android log.
 */
public class AppAnalyticsKt {

    public static void logEvent(Context context, String event) {
        Log.i("AppAnalytics", event);
    }
}
