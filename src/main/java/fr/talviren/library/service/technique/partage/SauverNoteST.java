package fr.talviren.library.service.technique.partage;

import android.app.Activity;

import com.evernote.client.android.EvernoteSession;

/**
 * Saves a text as a note in the user's notebook service.
 */
public interface SauverNoteST {

    /**
     * Saves the note (title, content) through the session, showing the progress dialog meanwhile
     * and then the message of the outcome (saved, not saved, or note store error).
     */
    void save(Activity activity, int progressDialogId, EvernoteSession session, int savedMessage,
            int notSavedMessage, int storeErrorMessage, String title, String content);
}
