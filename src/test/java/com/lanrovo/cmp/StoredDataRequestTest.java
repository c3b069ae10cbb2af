/*
 * Opens the personal data screen under Robolectric, fills in an email address, ticks the access
 * box and presses send. It then waits until the screen finishes with RESULT_OK, which needs
 * StubServer to be running before the activity is built; the @BeforeClass hook starts it.
 */
package com.lanrovo.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrovo.cmp.ui.activities.ManagePersonalDataActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.webapi.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stored data screen of the consent tool posts the user's request to the consent service
 * (the stand-in web service) and closes with RESULT_OK once it is accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoredDataRequestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void requestIsSentAndTheScreenCloses() throws Exception {
        ManagePersonalDataActivity activity = Robolectric.buildActivity(ManagePersonalDataActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cmp_personal_email)).setText("auditeur@example.org");
        ((CheckBox) activity.findViewById(R.id.cmp_personal_access)).setChecked(true);
        activity.findViewById(R.id.cmp_personal_send).performClick();

        // Polls at most 200 times, 50 ms apart, so about 10 seconds. Each pass sleeps so that a
        // reply produced off the main thread can arrive, then idles the main looper so that
        // callbacks posted to it run and can call finish.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the loop ran out of passes before the screen finished.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
