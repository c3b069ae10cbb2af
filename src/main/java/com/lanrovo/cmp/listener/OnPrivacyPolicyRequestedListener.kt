/*
 * Single-method callback interface for code that reacts to a privacy policy request.
 */
package com.lanrovo.cmp.listener

interface OnPrivacyPolicyRequestedListener {
    fun onPrivacyPolicyRequested()
}
