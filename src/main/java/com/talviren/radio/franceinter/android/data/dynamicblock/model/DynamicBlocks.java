/*
 * Root object that Gson fills from JSON: the blocks come from the homeBlocks array, while
 * updateDate and formatVersion stay raw strings. Unlike the blocks, it is not Parcelable.
 */
package com.talviren.radio.franceinter.android.data.dynamicblock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicBlocks {

    private String updateDate;

    private String formatVersion;

    @SerializedName("homeBlocks")
    private List<DynamicBlock> dynamicBlocks;

    public String getUpdateDate() {
        return updateDate;
    }

    public String getFormatVersion() {
        return formatVersion;
    }

    public List<DynamicBlock> getDynamicBlocks() {
        return dynamicBlocks;
    }
}
