package com.bellemex.internal.interfaces;

/** Told about an ad's sounds (banner ads have none). */
public interface AdSoundsEventListener {
}
