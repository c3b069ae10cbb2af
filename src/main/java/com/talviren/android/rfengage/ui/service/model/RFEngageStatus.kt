/*
 * Defines the UI-side content statuses and maps each one onto the domain Status.
 */
package com.talviren.android.rfengage.ui.service.model

import com.talviren.android.rfengage.domain.models.Status

import javax.inject.Inject

enum class RFEngageStatus {
    DRAFT,
    READY,
    ARCHIVED,
    TRASH;

    class Mapper @Inject constructor() {
        /**
         * Exhaustive when: adding an enum value breaks compilation until it gets a mapping here.
         */
        fun toEntity(status: RFEngageStatus) = when (status) {
            DRAFT -> Status.DRAFT
            READY -> Status.READY
            ARCHIVED -> Status.ARCHIVED
            TRASH -> Status.TRASH
        }
    }
}
