/*
 * Runs the RFEngage SDK's interaction lookups as suspend calls. A success result yields its data
 * and an error result is rethrown as a DataException whose cause is the SDK's exception, so
 * callers handle one exception type.
 */
package com.talviren.radio.franceinter.android.data.interaction

import android.content.Context

import com.talviren.android.rfengage.sdk.RFEngage
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus
import com.talviren.radio.franceinter.android.data.exception.DataException

import javax.inject.Inject

class InteractionRemoteDataStore @Inject constructor(
    private val context: Context
) {

    /**
     * Looks up one interaction by segment timestamp and offset.
     */
    @Throws(DataException::class)
    suspend fun getInteraction(timestamp: String, offset: Int): RFEngageInteraction =
        when (val result = RFEngage.getInteractionFromSegmentId(context, timestamp, offset)) {
            is RFEngageResult.Success -> result.data
            is RFEngageResult.Error -> throw DataException(cause = result.exception)
        }

    /**
     * Asks only for interactions in READY status; the return type is inferred from the SDK's
     * result data.
     */
    @Throws(DataException::class)
    suspend fun getInteractions(
        stationId: String,
        brand: Int,
        pageSize: Int
    ) =
        when (val result = RFEngage.getInteractions(context, stationId, brand, pageSize, RFEngageStatus.READY)) {
            is RFEngageResult.Success -> result.data
            is RFEngageResult.Error -> throw DataException(cause = result.exception)
        }
}
