/*
 * Single-method callback interface for code that handles requests to show the consent tool.
 */
package com.lanrovo.cmp.listener

interface ConsentManagerListener {
    fun onShowConsentToolRequest()
}
