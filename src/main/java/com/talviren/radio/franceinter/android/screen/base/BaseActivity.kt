/*
 * Gives activities an injected ViewModel factory and the application component taken from
 * InterApplication. The factory is lateinit, so reading it before injection throws. The component
 * is read only on first access.
 */
package com.talviren.radio.franceinter.android.screen.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.franceinter.android.ui.application.ApplicationComponent
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import javax.inject.Inject

/**
 * Base class for all Activities. Provides the view model factory and the application component.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The unsynchronized lazy assumes main-thread access. The cast throws if the application is
     * not an InterApplication.
     */
    val appComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        (application as InterApplication).applicationComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
