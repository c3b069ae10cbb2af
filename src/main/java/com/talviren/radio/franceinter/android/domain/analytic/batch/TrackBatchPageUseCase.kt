/*
 * Records page visits with the batch repository. The page comes either from an actuality section
 * mapped by the batch page mapper or from a page DTO converted directly.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch

import com.talviren.radio.franceinter.android.domain.actuality.enums.ActualitySection
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.toBatchPage
import javax.inject.Inject

class TrackBatchPageUseCase @Inject constructor(
    private val batchRepository: BatchRepository,
    private val batchPageMapper: BatchPageMapper,
) {
    /**
     * A null section, or one the mapper turns into null, sends nothing.
     */
    fun sendVisitedPageEvent(section: ActualitySection?) {
        section?.let { section ->
            val batchPage = batchPageMapper.toBatchPage(section)
            if (batchPage != null) {
                batchRepository.sendVisitedPageEvent(batchPage)
            }
        }
    }

    /**
     * Unlike the section overload, this one applies no null check before sending.
     */
    fun sendVisitedPageEvent(batchPageDto: BatchPageDto) {
        batchRepository.sendVisitedPageEvent(batchPageDto.toBatchPage())
    }
}
