/*
 * Holds a value with a one-shot flag so the content is handled only once.
 */
package com.talviren.radio.franceinter.android.screen.base;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used as a wrapper for data that represents an event.
 */
public class Event<T> {

  private final T content;
  private final AtomicBoolean hasBeenConsumed;

  public Event(T content) {
    this.content = content;
    this.hasBeenConsumed = new AtomicBoolean(false);
  }

  public final T getContent() {
    return this.content;
  }

  /**
   * Only the first caller on any thread gets true; getContent ignores the flag.
   */
  public final boolean shouldBeConsumed() {
    return hasBeenConsumed.compareAndSet(false, true);
  }

}
