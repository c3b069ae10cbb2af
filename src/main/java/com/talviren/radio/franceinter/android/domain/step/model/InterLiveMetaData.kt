/*
 * Turns a LiveMetadataDto into an immutable snapshot of the live broadcast's metadata. A Builder
 * collects the DTO and a fallback title through chained setters, then build() maps the DTO fields
 * onto the data class. When no DTO was set, build() returns an empty object: every text and id
 * field is null, start and end are -1, and the placeholder carries no id.
 */
package com.talviren.radio.franceinter.android.domain.step.model

import android.text.TextUtils
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataDto
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import javax.inject.Inject

/**
 * Object to store live metadata in an immutable way.
 */
data class InterLiveMetaData private constructor(
    val id: String?,
    val coverImageId: String?,
    val placeHolderResIds: PlaceHolderResIds,
    val start: Long?,
    val end: Long?,
    val title: String?,
    val titleConceptMain: String?,
    val diffusionId: String?,
    val diffusionName: String?,
    val showId: String?,
    val showName: String?
) {

    class Builder @Inject constructor() {

        private var liveMetadataDto: LiveMetadataDto? = null
        private var defaultTitle: String? = null
        private var extraSecondsAodTimeshift: Int = 0

        /**
         * Each setter returns the same builder so calls can chain; a later call overwrites the
         * earlier value.
         */
        fun setLiveMetaData(liveMetadataDto: LiveMetadataDto): Builder {
            this.liveMetadataDto = liveMetadataDto
            return this
        }

        fun setDefaultTitle(defaultTitle: String): Builder {
            this.defaultTitle = defaultTitle
            return this
        }

        fun setExtraSecondsAodTimeshift(extraSecondsAodTimeshift: Int): Builder {
            this.extraSecondsAodTimeshift = extraSecondsAodTimeshift
            return this
        }

        fun build(): InterLiveMetaData {
            // Copying the property into a local lets the null check smart-cast it, which the
            // mutable var itself would not allow.
            val liveMetadataDto = liveMetadataDto
            return if (liveMetadataDto != null) {
                val coverImageId = liveMetadataDto.cover
                val secondLineUuids = liveMetadataDto.secondLineUuids
                // Uses the last entry of secondLineUuids; a null or empty list gives null, and
                // secondLineUuid is used instead. For example, ["a", "b"] yields "b".
                val id: String? = secondLineUuids?.lastOrNull() ?: liveMetadataDto.secondLineUuid
                val title = liveMetadataDto.secondLine

                val diffusionId = liveMetadataDto.firstLineUuid
                val diffusionName = liveMetadataDto.firstLine

                // Start and end pass through unchanged and may be null; only the branch without a
                // DTO uses -1.
                val start = liveMetadataDto.startTime
                val end =  liveMetadataDto.endTime

                // A null or empty diffusionName falls back to defaultTitle, which is itself null
                // if setDefaultTitle was never called.
                val titleConceptMain: String? = if (TextUtils.isEmpty(diffusionName)) defaultTitle else diffusionName

                // The placeholder resources are chosen from the same id resolved above, so they
                // follow the last second-line uuid.
                InterLiveMetaData(
                    id,
                    coverImageId,
                    PlaceHolderResIds.withId(id),
                    start,
                    end,
                    title,
                    titleConceptMain,
                    id,
                    title,
                    diffusionId,
                    diffusionName
                )
            } else {
                // return empty metadata object
                InterLiveMetaData(
                    null,
                    null,
                    PlaceHolderResIds.withoutId(),
                    -1,
                    -1,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
