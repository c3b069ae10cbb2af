/*
 * Converts each BatchPageDto value to the BatchPage constant of the same name, moving page types
 * from the analytic domain into the data-layer type.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums

import com.talviren.radio.franceinter.android.data.batch.BatchPage

fun BatchPageDto.toBatchPage(): BatchPage {
    // There is no else branch, so this exhaustive `when` fails to compile if a BatchPageDto value
    // lacks a mapping, and no value can fall through unmapped.
    return when (this) {
        BatchPageDto.HOME -> BatchPage.HOME
        BatchPageDto.PROGRAMS -> BatchPage.PROGRAMS
        BatchPageDto.ACTUALITIES -> BatchPage.ACTUALITIES
        BatchPageDto.TOP_YESTERDAY -> BatchPage.TOP_YESTERDAY
        BatchPageDto.FAVOURITE -> BatchPage.FAVOURITE
        BatchPageDto.SEARCH -> BatchPage.SEARCH
        BatchPageDto.ALARMS -> BatchPage.ALARMS
        BatchPageDto.STANDBY -> BatchPage.STANDBY
        BatchPageDto.INFO -> BatchPage.INFO
        BatchPageDto.CULTURE -> BatchPage.CULTURE
        BatchPageDto.HUMOR -> BatchPage.HUMOR
        BatchPageDto.MUSIC -> BatchPage.MUSIC
        BatchPageDto.DAILY_LIFE -> BatchPage.DAILY_LIFE
    }
}
