/*
 * Stand-in for Twitter Kit (not served by any registry): the view of one tweet, an empty layout.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.LinearLayout;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends LinearLayout {

    public TweetView(Context context, Tweet tweet, int styleResId) {
        super(context);
    }
}
