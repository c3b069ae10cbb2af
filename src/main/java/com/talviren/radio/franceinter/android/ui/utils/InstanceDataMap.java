package com.talviren.radio.franceinter.android.ui.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded map that drops its oldest entry once it holds more than maxSize entries.
 */
public class InstanceDataMap extends LinkedHashMap<String, InstanceData> {
    private final int maxSize;

    /**
     * .7 being a common chosen loadFactor
     */
    private static final float INSTANCE_MAP_LOAD_FACTOR = .7f;

    /**
     * Constructs a {@link InstanceDataMap} with a max size LRU cache.
     *
     * @param maxSize size max for the lru cache.
     */
    public InstanceDataMap(final int maxSize) {
        // The initial capacity is maxSize * 0.7, e.g. 20 gives 14; the map grows past that as
        // needed.
        super((int) (maxSize * INSTANCE_MAP_LOAD_FACTOR), INSTANCE_MAP_LOAD_FACTOR);
        this.maxSize = maxSize;
    }

    /**
     * Implementation of LRU logic
     *
     * @param eldest Entry to identify if lru should be removed.
     * @return true if LRU should be removed, false otherwise.
     */
    @Override
    protected boolean removeEldestEntry(final Map.Entry<String, InstanceData> eldest) {
        // Checked after every insertion, so the map never holds more than maxSize entries. The
        // order is by insertion, not by access.
        return size() > this.maxSize;
    }
}
