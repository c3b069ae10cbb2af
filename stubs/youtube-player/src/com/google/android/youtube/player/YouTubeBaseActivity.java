/*
 * Stand-in for the YouTube Android Player API (not served by any registry): the base activity
 * that hosts YouTubePlayerView; a plain Activity here.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty body: unlike the real class, it manages no player view lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
