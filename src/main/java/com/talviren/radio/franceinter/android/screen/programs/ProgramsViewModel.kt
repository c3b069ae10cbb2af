/*
 * Builds the programs screen's strip of day headers around the server's current date and pushes it
 * into the view state with the page to select. A reload on the same day keeps the previously
 * selected page and header date, while a new day resets both. Page swipes only record the selected
 * index, with updateUi false, and send analytics.
 */
package com.talviren.radio.franceinter.android.screen.programs

import android.content.Context
import androidx.core.content.ContextCompat
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.ui.utils.ProgramsScheduleUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

@HiltViewModel
class ProgramsViewModel @Inject constructor(
    private val useCases: UseCases,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : MVIBaseViewModel<ProgramsViewState, ProgramsNavigationEvent, ProgramsActionEvent>() {

    companion object {
        /**
         * Labels days other than today and tomorrow with the French weekday name followed by the
         * two-digit day of month.
         */
        private val DATE_FORMAT_DISPLAY = SimpleDateFormat("EEEE dd", Locale.FRANCE)
        private val DATE_FORMAT_TAG = ProgramsScheduleUtils.DAY_TAG_DATE_FORMAT
        const val HEADER_DAY_COUNT_DEFAULT = 9
        /**
         * With the default count of 9, index 7 is labelled today, index 8 tomorrow, and the other
         * indexes get formatted dates.
         */
        const val HEADER_DAY_INDEX_DEFAULT = 7
        const val LOG_TAG = "ProgramsViewModel"
    }

    class UseCases @Inject constructor(
        val trackProgramsByDayViewScreenUseCase: TrackProgramsByDayViewScreenUseCase,
        val serverClockUseCase: ServerClockUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase
    )


    /**
     * The context is needed only to resolve the header colours and the today/tomorrow strings.
     */
    fun loadProgramsDays(context: Context): Job = launchOnIO {
        val serverDate = useCases.serverClockUseCase.serverSyncDate()
        val currentDate: Date? = getViewStateStateFlow.value?.currentLastTimeUpdate
        val currentIndex: Int? = getViewStateStateFlow.value?.currentDayIndexSelected

        // keep old current index and date if not null and is the same day
        val (savedDate, savedIndex) = if (currentDate != null && currentIndex != null) {
            if (ProgramsScheduleUtils.isDateNewDay(
                    serverDate,
                    currentDate
                )
            ) serverDate /* new date */ to HEADER_DAY_INDEX_DEFAULT /*default index */
            else currentDate to currentIndex
        } else {
            serverDate to HEADER_DAY_INDEX_DEFAULT
        }
        // get ui data holder
        val daysUi: List<ProgramsDayUi> = getProgramsDaysUi(
            context,
            HEADER_DAY_COUNT_DEFAULT,
            HEADER_DAY_INDEX_DEFAULT,
            savedDate
        )
        // push state
        pushViewState(
            (getViewStateStateFlow.value ?: ProgramsViewState()).copy(
                programsHeaderDays = daysUi,
                currentDayIndexSelected = savedIndex,
                currentLastTimeUpdate = savedDate,
                updateUi = true
            )
        )
    }

    private fun getProgramsDaysUi(
        context: Context,
        dayCount: Int,
        todayIndex: Int,
        date: Date
    ): List<ProgramsDayUi> {
        val programsDaysTag = ProgramsScheduleUtils.getDayTags(date, dayCount, todayIndex)
        val daysUi = ArrayList<ProgramsDayUi>()
        programsDaysTag.forEachIndexed { index, dayTag ->

            val isToday: Boolean = (index == todayIndex)
            val dayColor = ContextCompat.getColor(
                context, when {
                    isToday -> R.color.tab_layout_selected
                    else -> R.color.grey_900
                }
            )

            val formattedDate = when {
                isToday -> context.getString(R.string.common_today)

                index == (todayIndex + 1) -> context.getString(R.string.common_tomorrow)

                else -> {
                    // The tag is parsed with DAY_TAG_DATE_FORMAT and reformatted for display; a
                    // tag that cannot be parsed raises an exception instead of producing a blank
                    // label.
                    DATE_FORMAT_TAG.parse(dayTag)?.let { d ->
                        DATE_FORMAT_DISPLAY.format(d)
                    } ?: throw IllegalArgumentException("getProgramsDaysUi Invalid dayTag:$dayTag")
                }
            }
            daysUi.add(ProgramsDayUi(dayColor, formattedDate, dayTag, isToday))
        }
        return daysUi
    }


    fun onPageSelected(position: Int): Job = launchOnIO {
        // Push state selected index
        getViewStateStateFlow.value?.let {
            pushViewState(it.copy(currentDayIndexSelected = position, updateUi = false))
        }
        trackScreen(position)
    }

    fun trackScreen(position: Int) {
        // Reports the day offset from today, e.g. position 7 gives 0, 8 gives 1 and 5 gives -2.
        useCases.trackProgramsByDayViewScreenUseCase.exec(position - HEADER_DAY_INDEX_DEFAULT)
        useCases.trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.PROGRAMS)
    }
}
