/*
 * Gets the activity-scoped ViewModel of reified type T; the given factory creates it only when the
 * activity's store holds none yet.
 */
package com.talviren.android.rfengage.ui.extension

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talviren.android.rfengage.ui.utils.ViewModelFactory

internal inline fun <reified T : ViewModel> FragmentActivity.viewModelProvider(
    viewModelFactory: ViewModelFactory<T>
): T {
    val provider = ViewModelProvider(this, viewModelFactory)
    return provider.get(T::class.java)
}
