package com.bellemex.interfaces;

/** Told about an ad's opening and closing animations (banner ads have none). */
public interface AdAnimationEventListener {
}
