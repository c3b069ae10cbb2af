/*
 * Turns a page of actualities into display rows for two lists: a day-grouped feed with big and
 * small cards, and a month-grouped show list with small diffusion cards only. Both methods resume
 * where a previous page stopped by reading the date of the old list's last row, and both emit a
 * HEADER row whenever the day or month changes. At most one INFORMATION_LIMIT_CONTENT row is
 * inserted, before the first diffusion whose status is OUTSIDE, counting rows already in the old
 * list. The feed method returns old plus new rows; the show method returns only new rows.
 */
package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem.Type.ARTICLE_BIG
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem.Type.ARTICLE_SMALL
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem.Type.DIFFUSION_BIG
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem.Type.DIFFUSION_SMALL
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem.Type.HEADER
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem.Type.INFORMATION_LIMIT_CONTENT
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ActualityBlockItemUtils {
    private const val TIME_DAY_FORMAT = "EEEE d MMMM"
    private const val TIME_MONTH_FORMAT = "MMMM"
    private const val TIME_MONTH_YEAR_FORMAT = "MMMM yyyy"

    /**
     * After each day's header the first card is big, and on a tablet the next one is big too; the
     * rest are small. For example, a phone turns a day with three articles into HEADER,
     * ARTICLE_BIG, ARTICLE_SMALL, ARTICLE_SMALL, while a tablet gives HEADER, ARTICLE_BIG,
     * ARTICLE_BIG, ARTICLE_SMALL.
     */
    @JvmStatic
    fun generateActualityBlockItemListCategory(
        context: Context?,
        oldActualityBlockItemList: List<ActualityBlockItem>?,
        newActualityList: List<ActualityDto>
    ): List<ActualityBlockItem> {
        // Without a context neither the day labels nor the tablet check can be resolved, and the
        // old rows are not returned either.
        if (context == null) return emptyList()
        // Extract the date of the last actuality already listed
        var lastDateUsedForHeader: Date? = getLastDateUsedForHeader(oldActualityBlockItemList)

        val simpleDateFormat = SimpleDateFormat(TIME_DAY_FORMAT, Locale.getDefault())
        // True only when a tablet's old list ends with a single big card after a non-big row, so
        // the next same-day item becomes that day's second big card.
        var secondBigCardFlags = needSecondBigCard(context, oldActualityBlockItemList)
        var containsInformationLimitCardItem = oldActualityBlockItemList?.any {
            it.type == INFORMATION_LIMIT_CONTENT
        } ?: false
        // The result starts as a copy of the old rows; new rows are appended to the copy, not to
        // the caller's list.
        val updatedActualityBlockItemList = oldActualityBlockItemList.orEmpty().toMutableList()

        newActualityList.forEach {
            val actualityFormattedDate = getDateForActuality(it)
            // Get the day for the given actuality
            val day = getDayStringForDate(context, it, simpleDateFormat)
            // A header is created for the first item of an empty list, or when this item falls on
            // another day than the last header's date. If the old list is non-empty but ends with
            // a HEADER row, the date is null and no header is added.
            val actualityBlockItemType = if ((oldActualityBlockItemList.orEmpty()
                    .isEmpty() && lastDateUsedForHeader == null) ||
                (lastDateUsedForHeader != null &&
                !TimeUtils.areDateSameDay(
                    lastDateUsedForHeader!!,
                    actualityFormattedDate
                ))
            ) {
                // if the list is new or the day has changed, create a header
                updatedActualityBlockItemList.add(ActualityBlockItem(HEADER, day, it))
                // Then update the last date used for header
                lastDateUsedForHeader = getDateForActuality(it)
                // Then the type is a big card
                secondBigCardFlags = DeviceUtils.isTablet(context)
                getBigActualityBlockType(it)
            } else {
                // The flag is consumed by the first non-header item, so at most one extra big card
                // follows each header.
                when (secondBigCardFlags) {
                    true -> {
                        secondBigCardFlags = false
                        getBigActualityBlockType(it)
                    }

                    false -> getSmallActualityBlockType(it)
                }
            }

            // The notice row is added before the item itself and after any header, and the flag
            // limits it to one across old and new rows.
            if (!containsInformationLimitCardItem  && it is DiffusionDto) {
                if (it.playableStatus == PlayableStatus.OUTSIDE) {

                    // Then we add an information item and add it to the list
                    val informationType = INFORMATION_LIMIT_CONTENT
                    val informationItem = ActualityBlockItem(informationType, day, it)
                    updatedActualityBlockItemList.add(informationItem)
                    containsInformationLimitCardItem = true
                }
            }
            val item = ActualityBlockItem(actualityBlockItemType, day, it)
            updatedActualityBlockItemList.add(item)
        }
        return updatedActualityBlockItemList
    }

    /**
     * Every diffusion becomes a DIFFUSION_SMALL row with an empty label. Only a month change adds
     * a HEADER, labelled with the capitalized month name alone in the current year and with the
     * month followed by its year otherwise.
     */
    @JvmStatic
    fun generateDiffusionBlockItemListShow(
        oldDiffusionBlockItemList: List<ActualityBlockItem>?,
        newDiffusionList: List<ActualityDto>
    ): List<ActualityBlockItem> {
        // Both formatters are created per call with the device's default locale, so month names
        // follow the user's language.
        val currentYearMonthFormat = SimpleDateFormat(TIME_MONTH_FORMAT, Locale.getDefault())
        val yearMonthFormat = SimpleDateFormat(TIME_MONTH_YEAR_FORMAT, Locale.getDefault())
        // Same rule as getLastDateUsedForHeader: the old list's last row gives the date unless the
        // list is empty or ends with a HEADER.
        var formattedDateLastCategoryHeader: Date? =
            if (oldDiffusionBlockItemList.orEmpty()
                    .isNotEmpty() && oldDiffusionBlockItemList?.last()?.type != HEADER
            ) {
                // Extract the date for actuality
                oldDiffusionBlockItemList?.last()?.let {
                    getDateForActuality(it.actuality)
                }
            } else {
                null
            }
        var containsInformationLimitCardItem = oldDiffusionBlockItemList?.any {
            it.type == INFORMATION_LIMIT_CONTENT
        } ?: false
        // Only the new items are returned, the old list is not included
        val updatedDiffusionBlockItemList = mutableListOf<ActualityBlockItem>()

        newDiffusionList.forEach {
            // check if the list is empty or not, and if the last date is same with the
            // diffusion we have given (or if the last category is not a new one)
            val isNewList: Boolean =
                oldDiffusionBlockItemList.orEmpty().isEmpty() && formattedDateLastCategoryHeader == null
            // do we have to recreate a category?
            val headerBreak: Boolean = formattedDateLastCategoryHeader != null
                    && !TimeUtils.areDateSameMonth(
                formattedDateLastCategoryHeader!!,
                getDateForActuality(it)
            )
            // isNewList can be true only for the first item, because the header branch then sets
            // the date. Each later item is compared with the date stored at the last header, not
            // with the previous item's date.
            if (isNewList || headerBreak) {
                // if the date has changed, set it as the last category
                formattedDateLastCategoryHeader = getDateForActuality(it)

                // Show the year only when the month is not in the current year
                val headerFormat = if (TimeUtils.isDateCurrentYear(
                        formattedDateLastCategoryHeader!!
                    )
                ) {
                    currentYearMonthFormat
                } else {
                    yearMonthFormat
                }
                // Add header for month and year previously formatted
                updatedDiffusionBlockItemList.add(ActualityBlockItem(
                    HEADER,
                    getMonthStringForDate(it, headerFormat),
                    it
                ))
            }

            if (!containsInformationLimitCardItem  && it is DiffusionDto) {
                if (it.playableStatus == PlayableStatus.OUTSIDE) {
                    // Then we add an information item and add it to the list
                    updatedDiffusionBlockItemList.add(ActualityBlockItem(INFORMATION_LIMIT_CONTENT, "", it))
                    containsInformationLimitCardItem = true
                }
            }
            updatedDiffusionBlockItemList.add(ActualityBlockItem(DIFFUSION_SMALL, "", it))
        }
        return updatedDiffusionBlockItemList
    }

    /**
     * A missing start or creation time falls back to the current time, as does any other actuality
     * subtype, so such items are labelled as today.
     */
    private fun getDateForActuality(actuality: ActualityDto) = when(actuality) {
        is DiffusionDto -> {
            Date(actuality.startTimeMs ?: Date().time.toLong())
        }

        is ArticleDto -> {
            Date(actuality.createdTimeMs ?: Date().time.toLong())
        }

        else -> Date()
    }

    /**
     * Today, yesterday and tomorrow are checked first. Any other date is formatted, e.g. "Monday 3
     * March" in an English locale, with its first letter capitalized.
     */
    private fun getDayStringForDate(context: Context, actualityDto: ActualityDto, simpleDateFormat: SimpleDateFormat): String {
        val calendar = Calendar.getInstance()
        calendar.time = getDateForActuality(actualityDto)
        return when {
            TimeUtils.isToday(calendar.timeInMillis) -> context.getString(R.string.common_today)
            TimeUtils.isYesterday(calendar.time) -> context.getString(R.string.common_yesterday)
            TimeUtils.isTomorrow(calendar.time) -> context.getString(R.string.common_tomorrow)
            else -> {
                simpleDateFormat.format(calendar.time).capitalizeFirstLetter()
            }
        }
    }

    private fun getMonthStringForDate(actualityDto: ActualityDto, dateYearMonthFormat:SimpleDateFormat): String {
        val calendar = Calendar.getInstance()
        calendar.time = getDateForActuality(actualityDto)
        return dateYearMonthFormat.format(calendar.time).capitalizeFirstLetter()
    }

    private fun getBigActualityBlockType(actualityDto: ActualityDto) = when (actualityDto) {
        is DiffusionDto -> DIFFUSION_BIG
        else -> ARTICLE_BIG
    }

    /**
     * Returns the date of the old list's last row, or null when the list is null, empty or ends
     * with a HEADER row.
     */
    private fun getLastDateUsedForHeader(oldActualityBlockItemList: List<ActualityBlockItem>?): Date? {
        return if (oldActualityBlockItemList.orEmpty()
                .isNotEmpty() && oldActualityBlockItemList?.last()?.type != HEADER
        ) {
            // Extract the date for the actuality
            oldActualityBlockItemList?.last()?.let {
                getDateForActuality(it.actuality)
            }
        } else {
            null
        }
    }

    private fun getSmallActualityBlockType(actualityDto: ActualityDto) = when (actualityDto) {
        is DiffusionDto -> DIFFUSION_SMALL
        else -> ARTICLE_SMALL
    }

    private fun isCategoryListItemTypeBig(actualityBlockItem: ActualityBlockItem) =
        actualityBlockItem.type == ARTICLE_BIG || actualityBlockItem.type == DIFFUSION_BIG

    /**
     * Looks at the last two old rows: a big last row after a non-big one means the day's second
     * big card is still owed. Two big rows, a phone, or fewer than two rows give false.
     */
    private fun needSecondBigCard(context: Context, oldCategoryList: List<ActualityBlockItem>?): Boolean {
        if (DeviceUtils.isTablet(context) && oldCategoryList != null && oldCategoryList.size >= 2) {
            val previousCategoryListItem = oldCategoryList[oldCategoryList.size - 2]
            return (isCategoryListItemTypeBig(oldCategoryList.last()) && !isCategoryListItemTypeBig(
                previousCategoryListItem
            ))
        }
        return false
    }
}
