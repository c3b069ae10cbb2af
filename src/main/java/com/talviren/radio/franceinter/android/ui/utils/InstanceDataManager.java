package com.talviren.radio.franceinter.android.ui.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Utility class to save and restore instance data.
 */
public class InstanceDataManager {
    private static final int INSTANCE_MAP_SIZE = 20;
    private static final String LOG_TAG = InstanceDataManager.class.getSimpleName();
    /**
     * At most 20 entries are kept; saving more evicts the oldest saved entry.
     */
    private final InstanceDataMap persistentDataMap = new InstanceDataMap(INSTANCE_MAP_SIZE);

    public InstanceDataManager() {
    }

    /**
     * Restore persisted data matching the given key, and remove it from the persisted data.
     *
     * @param key The key to retrieve from all persisted data.
     * @return The persisted data, or null if none
     */
    @Nullable
    public InstanceData getPersistentData(@NonNull String key) {
        Log.v(LOG_TAG, "restoreInstanceData " + key);
        // Reading consumes the entry, so a second call with the same key returns null.
        return persistentDataMap.remove(key);
    }

    /**
     * Save data for one persisted data key to be retrieved later
     *
     * @param data The data to persist
     */
    public void savePersistentData(@NonNull InstanceData data) {
        Log.v(LOG_TAG, "savePersistentData " + data);
        // Saving with a key that already exists replaces the earlier data.
        persistentDataMap.put(data.getKey(), data);
    }
}
