package com.talviren.radio.franceinter.android.screen.base;

/**
 * An Observer for events, wrapped in a [Event].
 */
public interface EventObserver<T> {

  /**
   * Receives the content of an event that has not yet been consumed.
   */
  void onFired(T t);

}
