/*
 * Checks that the about screen, once started, shows the exact name, version and attribution
 * strings.
 */
package app.mtool.mtoolmobile.mkxpz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameVersionAndAttribution() {
        // setupActivity takes the activity through create, start and resume, so its views are
        // filled before reading.
        Activity activity = Robolectric.setupActivity(AboutActivity.class);

        assertEquals("Runtime Plugin", text(activity, R.id.app_name_text));
        assertEquals("Version 1.0 (1)", text(activity, R.id.version_text));
        assertEquals("Built on an open-source game runtime.", text(activity, R.id.attribution_text));
    }

    /**
     * Reads a view's text by id; the cast throws if that view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
