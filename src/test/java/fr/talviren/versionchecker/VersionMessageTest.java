/*
 * Starts VersionMessageActivity twice through Robolectric's full setup: once with an
 * ApplicationInfo whose latest version has a change log, and once with none. With the info, the
 * activity stays open, its description shows the change log and the update button has a label.
 * Without it, the activity finishes at once with RESULT_OK. The test runs under a plain
 * Application, not the program's own.
 */
package fr.talviren.versionchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import fr.talviren.versionchecker.activity.VersionMessageActivity;
import fr.talviren.versionchecker.model.ApplicationInfo;
import fr.talviren.versionchecker.model.ChangeLog;
import fr.talviren.versionchecker.model.Version;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The version message screen shows the latest version's change log with an update button, and
 * closes at once when it is given no application to describe.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionMessageTest {

    /**
     * Both flags are true in both launches, so the info extra is the only difference between them;
     * a null info still adds its key, with no value.
     */
    private static Intent intent(ApplicationInfo info) {
        return new Intent(ApplicationProvider.getApplicationContext(), VersionMessageActivity.class)
                .putExtra("VersionCheckerApplicationInfo", info)
                .putExtra("VersionCheckerIsMandatoryVersion", true)
                .putExtra("VersionCheckerIsUpdatableVersion", true);
    }

    @Test
    public void showsTheChangeLogOrClosesWithoutApplication() {
        ChangeLog changeLog = new ChangeLog();
        changeLog.setFrench("Nouveautés de la version 2");
        // French and English carry the same text, so the check below holds whatever language the
        // device uses.
        changeLog.setEnglish("Nouveautés de la version 2");
        Version latest = new Version();
        latest.setVersionCode("2");
        latest.setChangeLog(changeLog);
        ApplicationInfo info = new ApplicationInfo();
        info.setName("Radio");
        info.setLatestVersion(latest);

        VersionMessageActivity shown = Robolectric.buildActivity(VersionMessageActivity.class, intent(info)).setup().get();
        assertFalse(shown.isFinishing());
        assertEquals("Nouveautés de la version 2",
                ((TextView) shown.findViewById(R.id.textview_versionmessage_description)).getText().toString());
        // Only checks that the button has some label, not which one.
        assertFalse(((TextView) shown.findViewById(R.id.button_versionmessage_update)).getText().toString().isEmpty());

        VersionMessageActivity closed = Robolectric.buildActivity(VersionMessageActivity.class, intent(null)).setup().get();
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(closed).getResultCode());
    }
}
