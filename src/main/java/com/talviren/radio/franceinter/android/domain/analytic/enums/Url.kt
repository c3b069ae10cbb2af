/*
 * Sealed set of three singleton values, each carrying a fixed tag string.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums

sealed class Url(val tag: String) {
    object DirectOpenRf : Url("direct_open_rf")
    object PopupInstallRf : Url("popup_install_rf")
    object PopupOpenRf : Url("popup_open_rf")
}
