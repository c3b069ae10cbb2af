/*
 * Defines the parcelable base type for news items and a mapper that turns an API Actuality into
 * the matching dto, chosen by its runtime class.
 */
package com.talviren.radio.franceinter.android.domain.actuality.model

import android.os.Parcelable

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

import javax.inject.Inject

abstract class ActualityDto : Parcelable {
    class Mapper @Inject constructor(
        private val diffusionMapper: DiffusionDto.Mapper,
        private val showMapper: ShowDto.Mapper,
        private val articleMapper: ArticleDto.Mapper,
    ) {
        /**
         * Diffusions use the index, the playable status and the base URL. Shows use only the base
         * URL, and articles use none of these. Any other Actuality subtype yields null, so callers
         * must skip null results.
         */
        fun fromEntity(
            actuality: Actuality,
            index: Int,
            playableStatus: PlayableStatus,
            externalApiBaseUrl: String,
        ): ActualityDto? {
            return when (actuality) {
                is Diffusion -> diffusionMapper.fromEntity(actuality, index, playableStatus, externalApiBaseUrl)
                is Article -> articleMapper.fromEntity(actuality)
                is Show -> showMapper.fromShow(actuality, externalApiBaseUrl)
                else -> null
            }
        }
    }
}
