/*
 * Exposes the repository's homeReact flag to callers through one injectable use case.
 */
package com.talviren.radio.franceinter.android.domain.abtest

import javax.inject.Inject

class ABTestUseCase @Inject constructor(
        private val abTestRepository: ABTestRepository,
) {
    fun homeReact(): Boolean {
        return abTestRepository.homeReact()
    }
}
