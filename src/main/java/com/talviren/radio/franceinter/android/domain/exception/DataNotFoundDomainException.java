/*
 * A domain exception carrying a message, whose isNetworkError always reports false.
 */
package com.talviren.radio.franceinter.android.domain.exception;

public final class DataNotFoundDomainException extends DomainException {

    public DataNotFoundDomainException(String message) {
        super(message);
    }

    @Override
    public boolean isNetworkError() {
        return false;
    }
}
