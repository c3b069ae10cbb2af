/*
 * Gets the ViewModel of reified type T scoped to this fragment, not its activity; the given
 * factory creates it only when none is stored.
 */
package com.talviren.android.rfengage.ui.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talviren.android.rfengage.ui.utils.ViewModelFactory

internal inline fun <reified T : ViewModel> Fragment.viewModelProvider(
    viewModelFactory: ViewModelFactory<T>
): T {
    val provider = ViewModelProvider(this, viewModelFactory)
    return provider.get(T::class.java)
}
