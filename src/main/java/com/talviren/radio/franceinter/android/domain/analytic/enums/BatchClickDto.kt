/*
 * Converts each BatchClickDto value to the BatchClick constant of the same name, moving click
 * types from the analytic domain into the data-layer type.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums

import com.talviren.radio.franceinter.android.data.batch.BatchClick

fun BatchClickDto.toBatchClick(): BatchClick {
    // This `when` is used as an expression with no else branch, so it compiles only while every
    // BatchClickDto value has a branch. Adding a value without a mapping breaks the build.
    return when (this) {
        BatchClickDto.REACT -> BatchClick.REACT
        BatchClickDto.REACT_MESSAGE -> BatchClick.REACT_MESSAGE
        BatchClickDto.REACT_FACEBOOK -> BatchClick.REACT_FACEBOOK
        BatchClickDto.REACT_TWITTER -> BatchClick.REACT_TWITTER
        BatchClickDto.REACT_VOCAL -> BatchClick.REACT_VOCAL
        BatchClickDto.REACT_PHONE -> BatchClick.REACT_PHONE
        BatchClickDto.REACT_EMAIL -> BatchClick.REACT_EMAIL
        BatchClickDto.REACT_ANSWERING_MACHINE -> BatchClick.REACT_ANSWERING_MACHINE
        BatchClickDto.REACT_VOXM_START -> BatchClick.REACT_VOXM_START
        BatchClickDto.REACT_VOXM_END -> BatchClick.REACT_VOXM_END
    }
}
