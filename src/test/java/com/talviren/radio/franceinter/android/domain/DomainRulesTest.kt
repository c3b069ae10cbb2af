/*
 * Checks that isNetworkError looks through an exception's whole cause chain for a network error,
 * and that failures with no such cause are not counted as network failures.
 */
package com.talviren.radio.franceinter.android.domain

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.exception.DataEmptyDomainException
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.SocketTimeoutException

/** The failed events tell a network failure from other failures by the exception's causes. */
class DomainRulesTest {

    @Test
    fun aNetworkErrorAnywhereAmongTheCausesMakesANetworkFailure() {
        val timeout = DataException(cause = SocketTimeoutException("read timed out"))
        // The timeout sits two levels down (DomainException, then DataException, then
        // SocketTimeoutException), so a check of the direct cause alone would not find it.
        assertTrue(DomainException(cause = timeout).isNetworkError)
        assertFalse(DomainException(cause = DataException("Request response error code: 500")).isNetworkError)
        // With no cause at all, the answer is false.
        assertFalse(DataEmptyDomainException("No headlines").isNetworkError)
    }
}
