/*
 * A DomainException carrying a message, whose isNetworkError is always false.
 */
package com.talviren.radio.franceinter.android.domain.exception

class DataEmptyDomainException(message: String) : DomainException(message) {

    override val isNetworkError: Boolean = false
}
