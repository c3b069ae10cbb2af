package com.talviren.radio.franceinter.android.screen.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModel: T
) : ViewModelProvider.Factory {
    /**
     * Always returns the single injected instance whatever class is asked for, so a mismatched
     * request fails only at the cast site.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
