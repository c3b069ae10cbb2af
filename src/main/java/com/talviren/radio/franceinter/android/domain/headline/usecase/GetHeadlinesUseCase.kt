/*
 * Exposes the headline sections as a Flow by passing straight through to the injected
 * HeadlineDomain, with no mapping, filtering or caching here.
 */
package com.talviren.radio.franceinter.android.domain.headline.usecase

import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain
import com.talviren.radio.franceinter.android.domain.headline.model.HeadlineSectionDto

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetHeadlinesUseCase @Inject constructor() {
    /**
     * Field-injected after construction, so calling execAsFlow before injection runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var headlineDomain: HeadlineDomain

    fun execAsFlow(): Flow<HeadlineSectionDto> = headlineDomain.getAllHeadlinesAsFlow()
}
