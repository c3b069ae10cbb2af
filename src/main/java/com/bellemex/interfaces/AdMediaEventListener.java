package com.bellemex.interfaces;

/** Told about an ad's audio and video (banner ads have none). */
public interface AdMediaEventListener {
}
