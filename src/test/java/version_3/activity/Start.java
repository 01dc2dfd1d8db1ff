/*
 * Prints the theme screen as a text outline: the toolbar title, one line per grid cell with its
 * premium and checked marks, then the banner's text.
 */
package version_3.activity;

import static version_3.activity.ThemeActivityTest.shows;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pnd.app2.vault5.R;

/** The app's start: opens the theme screen and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        ThemeActivity activity = ThemeActivityTest.open();
        System.out.println("<- " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < activity.gridView.getChildCount(); i++) {
            // Numbering starts at 1, so the cell at index 4 prints as Theme 5.
            System.out.println("Theme " + (i + 1) + (shows(activity, i, R.id.prime_icon) ? " [premium]" : "")
                    + (shows(activity, i, R.id.iv_checked) ? " [checked]" : ""));
        }
        ViewGroup banner = activity.findViewById(R.id.adsbanner);
        System.out.println(((TextView) banner.getChildAt(0)).getText());
    }
}
