/*
 * Returns one injected view model for whatever class ViewModelProvider asks for, as long as that
 * class is the view model's own class or a supertype of it.
 */
package com.talviren.android.rfengage.ui.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Hands the injected view model to a [ViewModelProvider], which keeps it for the owner's scope.
 */
class ViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModel: T,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // For example, ViewModel::class.java passes, because every view model is assignable to it.
        // An unrelated class throws IllegalArgumentException. Every accepted call returns the same
        // instance.
        require(modelClass.isAssignableFrom(viewModel.javaClass)) { "Unknown class name ${modelClass.name}" }
        return viewModel as VM
    }
}
