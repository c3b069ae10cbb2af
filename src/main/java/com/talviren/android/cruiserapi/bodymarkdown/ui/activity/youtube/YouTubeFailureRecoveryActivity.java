/*
 * Gives YouTube player activities one shared failure path. When the player's provider reports a
 * failed start, onInitializationFailure shows the library's recovery dialog under a request code,
 * or shows a long toast with the error text. When the activity comes back with that request code,
 * onActivityResult starts the subclass's provider again, with the API key resource and this
 * activity as listener. A fixed error therefore leads to a new attempt.
 */
package com.talviren.android.cruiserapi.bodymarkdown.ui.activity.youtube;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.talviren.android.cruiserapi.bodymarkdown.R;

/**
 * Base of the YouTube player activities: when the player cannot start, shows the recovery dialog
 * for an error the user can fix (then initializes again on return), or a message otherwise.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // The dialog is null when the error cannot be fixed by the user, or when the library gives
        // none; either case falls through to the toast.
        Dialog dialog = errorReason.isUserRecoverableError()
                ? errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST) : null;
        if (dialog != null) {
            dialog.show();
        } else {
            Toast.makeText(this, getString(R.string.youtube_player_error, errorReason.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so initialization is tried again whatever the user did
        // in the recovery flow.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            getYouTubePlayerProvider().initialize(getString(R.string.youtube_api_key), this);
        }
    }

    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
