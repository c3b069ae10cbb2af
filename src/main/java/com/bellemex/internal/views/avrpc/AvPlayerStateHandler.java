package com.bellemex.internal.views.avrpc;

/** Follows the state of an ad's audio or video player (banner ads have none). */
public interface AvPlayerStateHandler {
}
