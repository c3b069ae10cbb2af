/*
 * Stand-in for Twitter Kit (not served by any registry): a tweet, by id.
 */
package com.twitter.sdk.android.core.models;

public class Tweet {

    public final long id;

    public Tweet(long id) {
        this.id = id;
    }
}
