/*
 * Drives the theme screen under Robolectric and checks its title, twelve cells, banner, check
 * mark, premium badges and tap handling. Payment is set through the billing preference
 * AHandler.isPurchased reads, and stored themes are read back through a new DataBaseHandler.
 */
package version_3.activity;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.DataBaseHandler;

import info.androidhive.slidingmenu.AppLockPremiumPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pnd.app2.vault5.R;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the lifecycle through resume and visible, so the grid is filled before it is
     * inspected.
     */
    static ThemeActivity open() {
        return Robolectric.buildActivity(ThemeActivity.class).setup().get();
    }

    /**
     * Cells follow theme order, so the row index is also the theme position.
     */
    static boolean shows(ThemeActivity activity, int row, int id) {
        return activity.gridView.getChildAt(row).findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Robolectric clears it after each test. */
    private void pay() {
        // commit writes at once, so the next opened activity already counts the user as premium.
        app.getSharedPreferences("billing", 0).edit().putBoolean("paid", true).commit();
    }

    /** Read as after a restart of the app. */
    private int stored() {
        try (DataBaseHandler db = new DataBaseHandler(app)) {
            return db.getThemePosition();
        }
    }

    @Test
    public void opensWithTitleGridAndBannerAndBackCloses() {
        ThemeActivity activity = open();
        assertEquals("Choose a theme", activity.getSupportActionBar().getTitle().toString());
        assertEquals(12, activity.gridView.getChildCount());
        ViewGroup banner = activity.findViewById(R.id.adsbanner);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        ((ViewGroup) activity.findViewById(R.id.mToolbarLayout)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkMarksTheStoredThemeAlone() {
        ThemeActivity activity = open();
        // Nothing is stored yet, so position 0 alone is checked.
        for (int i = 0; i < 12; i++) assertEquals(i == 0, shows(activity, i, R.id.iv_checked));
        new DataBaseHandler(app).setThemePosition(4);
        // The mark is read on opening, so a new activity is needed to see position 4.
        activity = open();
        for (int i = 0; i < 12; i++) assertEquals(i == 4, shows(activity, i, R.id.iv_checked));
    }

    @Test
    public void badgeOnLockedThemesForFreeUserOnly() {
        ThemeActivity activity = open();
        // A free user gets badges on cells 2 to 11; positions 0 and 1 are free.
        for (int i = 0; i < 12; i++) assertEquals(i > 1, shows(activity, i, R.id.prime_icon));
        pay();
        activity = open();
        for (int i = 0; i < 12; i++) assertFalse(shows(activity, i, R.id.prime_icon));
    }

    @Test
    public void freeUserAppliesAFreeTheme() {
        ThemeActivity activity = open();
        activity.gridView.getChildAt(1).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The theme is written at 1200 ms: at 1199 ms the store still holds 0, and one more
        // millisecond stores 1, closes the dialog and finishes the activity.
        ShadowLooper.idleMainLooper(1199, MILLISECONDS);
        assertEquals(0, stored());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertFalse(progress.isShowing());
        assertEquals(1, stored());
        assertEquals("Theme Applied Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("AN_FIREBASE_THEME_", ShadowLog.getLogsForTag("AppAnalytics").get(0).msg);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumUserAppliesALockedTheme() {
        pay();
        // Cell 7 is badged for a free user, yet a paid one applies it after the same delay.
        open().gridView.getChildAt(7).performClick();
        ShadowLooper.idleMainLooper(1200, MILLISECONDS);
        assertEquals(7, stored());
    }

    @Test
    public void freeUserGetsThePremiumPrompt() {
        ThemeActivity activity = open();
        // A free user's tap on a locked cell opens a custom dialog and stores nothing.
        activity.gridView.getChildAt(5).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof ProgressDialog);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(1200, MILLISECONDS);
        assertEquals(0, stored());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After cancel starts nothing, a second tap reopens the dialog, and get_pro starts the
        // premium page.
        activity.gridView.getChildAt(5).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.get_pro).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(AppLockPremiumPage.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumPageShowsTheOfferToAFreeUser() {
        // With no payment set, isFreeUser is true, so the page shows premium_offer.
        AppLockPremiumPage page = Robolectric.buildActivity(AppLockPremiumPage.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals(page.getString(R.string.premium_offer), ((TextView) content.getChildAt(0)).getText());
    }
}
