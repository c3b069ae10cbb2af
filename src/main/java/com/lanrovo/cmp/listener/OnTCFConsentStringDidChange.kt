/*
 * One method for each outcome, so implementers need no flag to tell acceptance from refusal.
 */
package com.lanrovo.cmp.listener

/**
 * Told when a TC string accepting or refusing everything was saved without the consent tool.
 */
interface OnTCFConsentStringDidChange {
    fun didAcceptAllTcfConsentString()
    fun didRefuseAllTcfConsentString()
}
