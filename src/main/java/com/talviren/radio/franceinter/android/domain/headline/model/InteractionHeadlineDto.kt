/*
 * Pairs an interaction with its show, and as an ActualityDto subclass it can go in any actuality
 * list, such as a headline section's actualityDtos.
 */
package com.talviren.radio.franceinter.android.domain.headline.model

import android.os.Parcelable

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractionHeadlineDto(
    val interactionDto: InteractionDto,
    val showDto: ShowDto
) : ActualityDto(), Parcelable
