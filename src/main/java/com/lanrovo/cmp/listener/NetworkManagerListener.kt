/*
 * Two callbacks split the outcome: the text on success, and the Exception itself on failure so
 * that callers keep its type.
 */
package com.lanrovo.cmp.listener

/**
 * Result of a fetch of the consent tool's data: the fetched text or the failure.
 */
interface NetworkManagerListener {
    fun onNetworkManagerUpdateSuccess(dataNetwork: String)
    fun onNetworkManagerUpdateFail(e: Exception)
}
