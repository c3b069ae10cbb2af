/*
 * Stores a text size of 22 with AppPreferences, builds an InfoWebview with no page loaded, and
 * checks that reloadWithFontSize puts that size into the view's settings as the default font size.
 */
package fr.talviren.franceinfo.presentation.activities.infowebview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;

/** The article's web view: a new font size applies the size the user chose. */
@RunWith(RobolectricTestRunner.class)
public class InfoWebviewTest {

    @Test
    public void aNewFontSizeAppliesTheStoredSizeEvenBeforeAnyPageLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AppPreferences(activity).setTextSize(22);
        InfoWebview view = new InfoWebview(activity);

        view.reloadWithFontSize();

        assertEquals(22, view.getSettings().getDefaultFontSize());
    }
}
