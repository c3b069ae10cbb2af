/*
 * Thin use case that forwards headline requests to the injected HeadlineDomain, suspending while
 * the domain loads them.
 */
package com.talviren.radio.franceinter.android.domain.headline.usecase

import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain
import com.talviren.radio.franceinter.android.domain.headline.model.HeadlineSectionDto

import javax.inject.Inject

class HeadlinesUseCase @Inject constructor() {

    /**
     * The injector must set this field before either method runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var headlineDomain: HeadlineDomain

    suspend fun getHeadlineThemesUseCase(): List<BrowsableTheme> {
        // A null theme list from the domain comes back as an empty list.
        return headlineDomain.getHeadlineThemes().orEmpty()
    }

    @Throws(DomainException::class)
    suspend fun getHeadlines(): List<HeadlineSectionDto> {
        return headlineDomain.getHeadlines()
    }
}
