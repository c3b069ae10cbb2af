/*
 * A bounded FIFO of ads. add evicts the oldest ad when the queue is full, so inserting never
 * blocks or overflows; poll and element read the oldest ad first.
 */
package com.bellemex.internal.util;

import com.bellemex.AdInfo;

import java.util.ArrayDeque;

/** The ads waiting to be shown, oldest first, up to a maximum size. */
public class AdQueue {

    private static final int DEFAULT_MAX_SIZE = 5;

    private final ArrayDeque<AdInfo> queue = new ArrayDeque<AdInfo>();
    private int maxQueueSize = DEFAULT_MAX_SIZE;

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    /** A size below 1, or below the number of ads already waiting, is refused. */
    public boolean setQueueSize(int queueSize) {
        // Shrinking below the current count is refused rather than dropping ads. For example, with
        // 3 ads waiting, setQueueSize(2) returns false and the limit stays.
        if (queueSize < 1 || queueSize < queue.size()) {
            return false;
        }
        maxQueueSize = queueSize;
        return true;
    }

    public AdInfo[] getAdQueue() {
        return queue.toArray(new AdInfo[queue.size()]);
    }

    /** When full, the oldest ad makes room for the new one. */
    public void add(AdInfo adInfo) {
        // ArrayDeque refuses null elements, so add(null) throws, after evicting if the queue was
        // full.
        if (isFull()) {
            queue.poll();
        }
        queue.add(adInfo);
    }

    public AdInfo element() {
        // Unlike poll, which returns null, this throws NoSuchElementException on an empty queue.
        return queue.element();
    }

    public AdInfo poll() {
        return queue.poll();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public boolean isFull() {
        return queue.size() >= maxQueueSize;
    }

    public void clear() {
        queue.clear();
    }
}
