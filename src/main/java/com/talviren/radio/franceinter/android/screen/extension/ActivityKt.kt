/*
 * Gets the ViewModel of type T for this activity from a ViewModelProvider built with the given
 * factory, keyed by T's class.
 */
package com.talviren.radio.franceinter.android.screen.extension

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory

inline fun <reified T : ViewModel> FragmentActivity.viewModelProvider(viewModelFactory: ViewModelFactory<T>) =
    ViewModelProvider(this, viewModelFactory)[T::class.java]
