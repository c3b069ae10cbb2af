/*
 * Turns a LiveMetadataDto into the LiveMetadataUi that screens display. Mapper.map first picks a
 * random placeholder and maps every communication. It then returns either a default-titled record,
 * when the first line is missing or equals a replace-by-default string, or a full record with
 * cover URLs, a start–end time range and two title-plus-date strings. Times in the DTO are read as
 * epoch seconds and converted to milliseconds before formatting. The injected Context supplies
 * strings and image URL resolution, and UiDateFormatBuilder supplies the date formats.
 */
package com.talviren.radio.franceinter.android.ui.model

import android.content.Context
import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataDto
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI
import java.util.Date
import javax.inject.Inject

/**
 * Ui representation for live metadata
 */
data class LiveMetadataUi(
    val imageUrl: String? = null,
    val communicationChoiceImageUrl: String? = null,
    @DrawableRes val placeHolderImage: Int,
    val startAndEndTime: String,
    val titleAndDate: String? = null,
    val titleAndDatetime: String? = null,
    val title: String,
    val description: String,
    val hasLiveVideo: Boolean,
    val communicationItemsUI: List<CommunicationItemUI> = arrayListOf(),
    val showId: String,
    val diffusionId: String,
    val navigationDiffusionId: String,
    val abtestBigReactButton: Boolean,
) {

    /**
     * Injectable mapper that holds no mutable state, so one instance can map many DTOs.
     */
    class Mapper @Inject constructor(
        val context: Context,
        private val uiDateFormatBuilder: UiDateFormatBuilder,
    ) {
        companion object {
            /**
             * Fallback for absent text and ids, so every non-null String field of LiveMetadataUi
             * gets a value.
             */
            private const val EMPTY_VALUE = ""
            private const val MESSAGE_SUBJECT_DEBUG_PREFIX = "[TEST] "
        }

        fun map(
            liveMetadataDto: LiveMetadataDto,
            externalApiBaseUrl: String,
            abtestBigReactButton: Boolean,
        ): LiveMetadataUi {
            // Chosen before the empty check so that both the full and the default record carry a
            // placeholder; the pick is random, so two calls on the same DTO can give unequal
            // results.
            val placeHolderRes = PlaceHolderResIds.random.rectBigResId

            val communicationItemMapper = CommunicationItemUI.Mapper(context)
            // Communications are mapped before the branch, so the default record still offers the
            // live's communication choices.
            val communicationItemsUI = liveMetadataDto.communications.map { communication ->
                communicationItemMapper.fromCommunicationDto(communication)
            }

            if (shouldReturnEmptyData(liveMetadataDto)) {
                return createEmptyData(
                    placeHolderRes = placeHolderRes,
                    hasLiveVideo = liveMetadataDto.hasLiveVideo,
                    communicationChoices = communicationItemsUI,
                )
            }

            // shouldReturnEmptyData has already rejected a null or empty firstLine, so this
            // fallback is not reached here.
            val title = liveMetadataDto.firstLine ?: EMPTY_VALUE
            // Last uuid of the list when present, otherwise the single second line uuid
            val navigationDiffusionId = liveMetadataDto.secondLineUuids?.lastOrNull()
                ?: liveMetadataDto.secondLineUuid

            // Both image URLs come from the same cover but use different presets, one for the home
            // cover and one for the communication view.
            return LiveMetadataUi(
                imageUrl = PictureUtils.getImageUrl(
                    context,
                    externalApiBaseUrl,
                    liveMetadataDto.cover,
                    PicturePreset.HOME_COVER,
                ),
                communicationChoiceImageUrl = PictureUtils.getImageUrl(
                    context,
                    externalApiBaseUrl,
                    liveMetadataDto.cover,
                    PicturePreset.COMMUNICATION_VIEW_COVER,
                ),
                placeHolderImage = placeHolderRes,
                startAndEndTime = formatTime(liveMetadataDto),
                titleAndDate = formatTitleAndDate(liveMetadataDto, title),
                titleAndDatetime = formatTitleAndDateTime(liveMetadataDto, title),
                title = title,
                description = liveMetadataDto.secondLine ?: EMPTY_VALUE,
                hasLiveVideo = liveMetadataDto.hasLiveVideo,
                communicationItemsUI = communicationItemsUI,
                showId = liveMetadataDto.firstLineUuid ?: EMPTY_VALUE,
                diffusionId = liveMetadataDto.secondLineUuid ?: EMPTY_VALUE,
                navigationDiffusionId = navigationDiffusionId ?: EMPTY_VALUE,
                abtestBigReactButton = abtestBigReactButton,
            )
        }

        /**
         * Builds the phone-contact subject: only the title when startTime is null, zero or
         * negative, otherwise the title plus the start date without a time.
         */
        @Suppress("CyclomaticComplexMethod")
        private fun formatTitleAndDate(
            liveMetadataDto: LiveMetadataDto?,
            title: String,
        ): String {
            // takeIf treats 0 and negative values as no start time, the same rule formatTime
            // applies.
            val startDate = liveMetadataDto?.startTime?.takeIf { it > 0 }
            return if (startDate == null) {
                context.getString(R.string.communication_connection_phone_subject_short, title)
            } else {
                context.getString(
                    R.string.communication_connection_phone_subject_long,
                    title,
                    formatDateOnly(startDate),
                )
            }
        }

        /**
         * Joins the trimmed title and the start date-and-time with " - ", and either part may be
         * missing. For example, title " News " with a valid start gives "News - " followed by the
         * date and time, an empty title gives only the date and time, and no start gives "News".
         */
        @Suppress("CyclomaticComplexMethod")
        private fun formatTitleAndDateTime(
            liveMetadataDto: LiveMetadataDto?,
            title: String,
        ): String {
            val builder = StringBuilder()
            if (!TextUtils.isEmpty(title)) {
                // The predicate strips leading and trailing spaces and control characters, as
                // String.trim does in Java.
                builder.append(title.trim { it <= ' ' })
            }
            val startDate = liveMetadataDto?.startTime?.takeIf { it > 0 }
            if (startDate != null) {
                // The separator is added only when a title was appended, so a blank title never
                // leaves a leading " - ".
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" - ")
                }
                builder.append(formatDateAndTime(startDate))
            }
            return builder.toString()
        }

        /**
         * Default record: it uses the default live title from resources, has no image URLs and has
         * empty time and ids, while titleAndDate and titleAndDatetime keep their null defaults.
         */
        private fun createEmptyData(
            placeHolderRes: Int,
            hasLiveVideo: Boolean,
            communicationChoices: List<CommunicationItemUI>,
        ): LiveMetadataUi {
            return LiveMetadataUi(
                imageUrl = null,
                communicationChoiceImageUrl = null,
                placeHolderImage = placeHolderRes,
                startAndEndTime = EMPTY_VALUE,
                title = context.getString(R.string.default_live_title),
                description = EMPTY_VALUE,
                hasLiveVideo = hasLiveVideo,
                communicationItemsUI = communicationChoices,
                showId = EMPTY_VALUE,
                diffusionId = EMPTY_VALUE,
                navigationDiffusionId = EMPTY_VALUE,
                abtestBigReactButton = false,
            )
        }

        /**
         * Returns true when the first line is null or empty, or when it exactly matches the
         * live_title_to_replace_by_default_title string; map then returns the default record.
         */
        @Suppress("ReturnCount")
        private fun shouldReturnEmptyData(liveMetadataDto: LiveMetadataDto?): Boolean {
            if (liveMetadataDto?.firstLine.isNullOrEmpty()) return true
            if (liveMetadataDto?.firstLine == context.getString(R.string.live_title_to_replace_by_default_title)) {
                return true
            }
            return false
        }

        @Suppress("MagicNumber")
        private fun formatTime(liveMetadataDto: LiveMetadataDto?): String {
            val startTime: Long = liveMetadataDto?.startTime ?: 0
            val endTime: Long = liveMetadataDto?.endTime ?: 0

            // A range is shown only when both ends are positive; for example, a start that is set
            // with an end of 0 gives an empty string.
            return if (startTime > 0 && endTime > 0) {
                // The seconds are multiplied by 1000 so that getSimpleTime receives milliseconds.
                val startTimeFormatted =
                    liveMetadataDto?.startTime?.times(1000L)?.let(TimeFormatUtils::getSimpleTime)
                val endTimeFormatted =
                    liveMetadataDto?.endTime?.times(1000L)?.let(TimeFormatUtils::getSimpleTime)

                context.getString(R.string.home_live_time, startTimeFormatted, endTimeFormatted)
            } else {
                EMPTY_VALUE
            }
        }

        private fun formatDateOnly(timeSecond: Long): String? {
            // timeSecond holds seconds, and multiplying by 1000L gives the millisecond epoch value
            // Date expects; for example, 3600 becomes 3,600,000 ms, one hour after the epoch.
            val date = Date(timeSecond * 1000L)
            // A format is requested from the builder on each call.
            return uiDateFormatBuilder.dateOnlyDateFormat().format(date)
        }

        private fun formatDateAndTime(timeSecond: Long): String? {
            val date = Date(timeSecond * 1000L)
            // Uses the same seconds-to-milliseconds conversion as formatDateOnly, but with the
            // date-and-time format.
            return uiDateFormatBuilder.dateAndTimeDateFormat().format(date)
        }
    }
}
