/*
 * Persists and looks up diffusion history records through a DAO. Writes swallow any failure, while
 * reads go straight to the DAO.
 */
package com.talviren.radio.franceinter.android.data.history

import com.talviren.radio.franceinter.android.data.history.dao.DiffusionHistoryDao
import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory
import io.didomi.sdk.Log
import javax.inject.Inject

/**
 * Lookups are not wrapped in try/catch, so DAO exceptions from reads reach the caller.
 */
class HistoryDatastore @Inject constructor(
    private val diffusionHistoryDao: DiffusionHistoryDao,
) {
    /**
     * Stores a diffusion history in the database.
     */
    fun storeDiffusionHistory(diffusionHistory: DiffusionHistory?) {
        try {
            diffusionHistoryDao.insertDiffusionHistory(diffusionHistory)
        } catch (e: Exception) {
            // Any exception from the insert is logged and dropped, so callers get no signal that
            // the write failed.
            Log.e(LOG_TAG, e)
        }
    }

    /** Finds a diffusion by its [diffusionId].  */
    fun getDiffusionHistory(diffusionId: String?): DiffusionHistory? =
        diffusionHistoryDao.getDiffusionHistory(diffusionId)

    /** Finds a diffusion list by its [diffusionIds].  */
    fun getDiffusionHistoryList(diffusionIds: List<String>): List<DiffusionHistory> =
        diffusionHistoryDao.getDiffusionHistoryList(diffusionIds)

    companion object {
        const val LOG_TAG = "HistoryDatastore"
    }
}
