/*
 * A use case that returns nothing. It only posts a LoadActualityEvent for the given category
 * through the base class's post, with false as the second argument.
 */
package com.talviren.radio.franceinter.android.domain.actuality.usecase

import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment
import com.talviren.radio.franceinter.android.ui.utils.MainNavigationManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class LoadActualityUseCase
@Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    // Filled in by injection after construction.
    @Inject
    lateinit var actualityDomain: ActualityDomain

    fun exec(category: ActualitiesFragment.Category) {
        this.post(MainNavigationManager.LoadActualityEvent(category, false))
    }
}
