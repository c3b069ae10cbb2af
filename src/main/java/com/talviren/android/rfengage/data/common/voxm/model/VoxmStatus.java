/*
 * Interaction statuses, each mapped to the lowercase string that getStatus returns.
 */
package com.talviren.android.rfengage.data.common.voxm.model;

public enum VoxmStatus {
    DRAFT("draft"),
    READY("ready"),
    ARCHIVED("archived"),
    TRASH("trash");

    private final String status;

    VoxmStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}
