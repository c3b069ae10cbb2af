/*
 * Stand-in for Twitter Kit (not served by any registry): the social network's service is not
 * rebuilt, so loading a tweet always fails, as it does when the service cannot be reached.
 */
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public final class TweetUtils {

    private TweetUtils() {
    }

    public static void loadTweet(long tweetId, Callback<Tweet> callback) {
        if (callback != null) {
            // Fails at once, inside loadTweet; Twitter Kit calls back after its request.
            callback.failure(new TwitterException("Tweet " + tweetId + " unavailable: no Twitter service"));
        }
    }
}
