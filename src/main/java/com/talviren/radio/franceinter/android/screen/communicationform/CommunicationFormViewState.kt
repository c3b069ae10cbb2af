/*
 * Holds the communication form's three text fields as one immutable state, each with its own error
 * flag. The defaults give an empty, error-free form with saving unchecked.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import com.talviren.radio.franceinter.android.screen.base.MVIViewState

data class CommunicationFormViewState(
    val name: String = "",
    val nameIsError: Boolean = false,
    val email: String = "",
    val emailIsError: Boolean = false,
    val body: String = "",
    val bodyIsError: Boolean = false,
    val saveIsChecked: Boolean = false,
) : MVIViewState
