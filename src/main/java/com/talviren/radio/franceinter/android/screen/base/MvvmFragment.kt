/*
 * Gives fragments an injected ViewModel factory, a lazily read application component and a root
 * view inflated from the layout each subclass returns from layoutId. The factory must be injected
 * before it is read.
 */
package com.talviren.radio.franceinter.android.screen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.franceinter.android.ui.application.ApplicationComponent
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment
import javax.inject.Inject

/**
 * Base fragment providing the view model factory and inflating the layout given by [layoutId].
 */
abstract class MvvmFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The activity is null before attach and after detach, and casting null to the non-null
     * InterApplication type throws. Read this only while the fragment is attached.
     */
    val appComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as InterApplication).applicationComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(layoutId(), container, false)
        return rootView
    }

    @LayoutRes
    abstract fun layoutId(): Int
}
