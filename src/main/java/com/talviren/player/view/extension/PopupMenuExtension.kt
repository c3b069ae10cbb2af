package com.talviren.player.view.extension

import android.util.Log
import androidx.appcompat.widget.PopupMenu

/**
 * Forces the popup menu to show item icons by calling the hidden setForceShowIcon method
 * of its internal popup helper through reflection.
 */
@Suppress("TooGenericExceptionCaught")
internal fun PopupMenu.forceShowIcon() {
    try {
        // The field is looked up by its private name; if it is absent the function returns quietly
        // and icons stay hidden.
        val popupHelperField = javaClass.declaredFields.find { "mPopup" == it.name }?.apply {
            isAccessible = true
        } ?: return
        val menuPopupHelper = popupHelperField.get(this)
        Class.forName(menuPopupHelper.javaClass.name)
            .getMethod("setForceShowIcon", Boolean::class.java)
            .invoke(menuPopupHelper, true)
    } catch (e: Exception) {
        // Any reflection failure is only logged, so the menu still shows, just without icons.
        Log.w(javaClass.simpleName, "Error: setForceShowIcon is not available!")
    }
}
