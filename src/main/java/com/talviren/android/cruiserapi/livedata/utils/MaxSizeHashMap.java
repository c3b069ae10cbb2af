package com.talviren.android.cruiserapi.livedata.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Insertion-ordered map that evicts its oldest entry once size exceeds maxSize, and remembers the
 * key of the most recent put.
 */
public class MaxSizeHashMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * Interface called on entry remove listener
     *
     * @param <K>
     * @param <V>
     */
    public interface OnRemoveListener<K, V> {
        /**
         * When an entry is removed from the map
         *
         * @param entry
         */
        void onRemove(Map.Entry<K, V> entry);
    }

    /**
     * Max queue length
     */
    private final int maxSize;
    /**
     * On remove listener
     */
    private final OnRemoveListener<K, V> onRemoveListener;

    /**
     * Last added key
     */
    private K lastAddedKey;

    /**
     * Constructor
     *
     * @param maxSize          Max queue length
     * @param onRemoveListener Listener called when an entry will be removed if the max size is reached
     */
    public MaxSizeHashMap(final int maxSize,
                          final OnRemoveListener<K, V> onRemoveListener) {
        super();

        // With maxSize 2, the third distinct key evicts the first; re-putting an existing key does
        // not grow the map or change its order.
        this.maxSize = maxSize;
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public void clear() {
        // Reset so getLastAddedKey cannot return a key that is no longer in the map.
        this.lastAddedKey = null;

        super.clear();
    }

    /**
     * Get the last added key
     *
     * @return The last added key
     */
    public K getLastAddedKey() {
        return this.lastAddedKey;
    }

    @Override
    public V put(final K key, final V value) {
        // Recorded before the insert, so it is also set when the key already existed.
        this.lastAddedKey = key;

        return super.put(key, value);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Called by LinkedHashMap after every insertion; with maxSize 3, the fourth entry makes
        // size 4 and evicts the eldest.
        boolean remove = this.size() > this.maxSize;
        // The listener runs before the entry is actually removed from the map.
        if (remove && this.onRemoveListener != null) {
            this.onRemoveListener.onRemove(eldest);
        }

        return remove;
    }
}
