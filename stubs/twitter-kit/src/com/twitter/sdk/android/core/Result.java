/*
 * Stand-in for Twitter Kit (not served by any registry): the data a request answered with.
 */
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
