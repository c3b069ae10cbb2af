/*
 * The controller passes its AdSpace as creator, along with the exception's type and message.
 */
package com.bellemex.interfaces;

import com.bellemex.exception.ExceptionTypes;

/** Told when an ad space could not show an ad. */
public interface AdErrorEventListener {

    void onFailedWithError(Object creator, ExceptionTypes errorType, String errorMessage, Exception exception);
}
