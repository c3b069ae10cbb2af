/*
 * Holds one diffusion's listening progress as a Parcelable value. The nested Mapper builds it from
 * a stored DiffusionHistory, turning millisecond Long values into Float and taking the listened
 * and started flags from HistoryUtils. writeToParcel and Creator rebuild the same object across a
 * Parcel, so both must keep one field order: id, duration, position, listened, started.
 */
package com.talviren.radio.franceinter.android.domain.history.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory
import com.talviren.radio.franceinter.android.domain.history.utils.HistoryUtils
import javax.inject.Inject

/**
 * Return an object containing information about the listening of a diffusion
 */
open class DiffusionHistoryDto(

    /**
     * id of the diffusion
     */
    val diffusionId: String?,

    /**
     * duration of the diffusion in milliseconds
     */
    val duration: Float,

    currentPosition: Float,

    /**
     * less than 25 seconds left to listen to
     */
    val isListened: Boolean,

    /**
     * listened for more than 15 seconds
     */
    val isStarted: Boolean
) : Parcelable {

    /**
     * Current position of the [MediaControllerCompat] in the diffusion
     */
    val currentPosition: Float

    /**
     * currentPosition is a plain constructor parameter, so it is copied into the property here.
     */
    init {
        this.currentPosition = currentPosition
    }

    class Mapper @Inject constructor() {
        fun fromDiffusionHistory(diffusionHistory: DiffusionHistory): DiffusionHistoryDto {
            return DiffusionHistoryDto(
                diffusionHistory.diffusionId,
                checkNotNull(diffusionHistory.duration).toFloat(),
                checkNotNull(diffusionHistory.currentPosition).toFloat(),
                HistoryUtils.isDiffusionListened(diffusionHistory),
                HistoryUtils.isDiffusionStarted(diffusionHistory)
            )
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(diffusionId)
        out.writeFloat(duration)
        out.writeFloat(currentPosition)
        // Booleans are written as 1 or 0 and read back as != 0.
        out.writeInt((if (isListened) 1 else 0))
        out.writeInt((if (isStarted) 1 else 0))
    }

    class Creator : Parcelable.Creator<DiffusionHistoryDto> {
        override fun createFromParcel(parcel: Parcel): DiffusionHistoryDto {
            // Named arguments, but evaluation follows this order, which matches the write order.
            return DiffusionHistoryDto(
                diffusionId = parcel.readString(),
                duration = parcel.readFloat(),
                currentPosition = parcel.readFloat(),
                isListened = parcel.readInt() != 0,
                isStarted = parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<DiffusionHistoryDto?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiffusionHistoryDto> = Creator()
    }
}
