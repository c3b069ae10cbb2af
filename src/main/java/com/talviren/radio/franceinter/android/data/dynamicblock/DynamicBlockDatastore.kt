package com.talviren.radio.franceinter.android.data.dynamicblock

import com.talviren.radio.franceinter.android.data.dynamicblock.model.DynamicBlocks
import com.talviren.radio.franceinter.android.data.exception.DataException

/**
 * Source of the home screen's block layout.
 */
interface DynamicBlockDatastore {

    /**
     * @return the blocks, or null when the source has none
     */
    @Throws(DataException::class)
    fun getDynamicBlocks(): DynamicBlocks?
}
