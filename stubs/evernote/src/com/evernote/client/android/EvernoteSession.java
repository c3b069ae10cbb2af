/*
 * Stand-in for the note-taking service's sign-in session: only the members the second program
 * calls. No note service is contacted: the session is never signed in, and authenticating does
 * nothing.
 */
package com.evernote.client.android;

import android.content.Context;

public class EvernoteSession {

    public enum EvernoteService {
        SANDBOX, PRODUCTION
    }

    private static EvernoteSession instance;

    public static synchronized EvernoteSession getInstance(Context context, String consumerKey,
            String consumerSecret, EvernoteService service) {
        if (instance == null) {
            instance = new EvernoteSession();
        }
        return instance;
    }

    public void authenticate(Context context) {
    }

    public boolean isLoggedIn() {
        return false;
    }
}
