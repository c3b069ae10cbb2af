package com.talviren.radio.franceinter.android.screen.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory<T : ViewModel> private constructor(
    private val viewModel: T?,
    private val creators: Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Inject
    constructor(viewModel: T) : this(viewModel, emptyMap())

    /**
     * The older Dagger graph's form (ViewModelModule): one provider per view model class, so each
     * request builds a new view model of the class asked for.
     */
    constructor(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
        this(null, creators)

    /**
     * Always returns the single injected instance whatever class is asked for, so a mismatched
     * request fails only at the cast site.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (creators[modelClass]?.get() ?: viewModel) as T
}
