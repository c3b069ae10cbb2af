/*
 * Shows one long toast per save: notSavedMessage when the session is null or not logged in, and
 * storeErrorMessage otherwise.
 */
package fr.talviren.library.service.technique.partage;

import android.app.Activity;
import android.widget.Toast;

import com.evernote.client.android.EvernoteSession;

/**
 * Implementation of {@link SauverNoteST}. The notebook service's note store is not part of this
 * build (its session is a stand-in that never logs in), so a save always ends on the note store
 * error message; without a logged-in session the note is not saved.
 */
public class SauverNoteSTImpl implements SauverNoteST {

    @Override
    public void save(Activity activity, int progressDialogId, EvernoteSession session, int savedMessage,
            int notSavedMessage, int storeErrorMessage, String title, String content) {
        // The null check comes first, so isLoggedIn is never called on a missing session.
        if (session == null || !session.isLoggedIn()) {
            Toast.makeText(activity, notSavedMessage, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(activity, storeErrorMessage, Toast.LENGTH_LONG).show();
    }
}
