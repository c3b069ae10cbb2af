/*
 * Shared base for fragments that offer a cast button in their toolbar. A subclass supplies the
 * toolbar and calls onCreateCastOptionsMenu when building its menu; when a cast item is present
 * and casting is available, the media route button is attached and a use case is run. Once the bus
 * reports a cast device, onEvent shows a one-time introductory overlay on that cast item.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.content.Context
import android.util.Log
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.cast.event.OnCastDeviceAvailableEvent
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase
import com.talviren.radio.franceinter.android.domain.utils.CastUtils
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base fragment class.
 * Contains common logic for handling the cast menu item.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var onCreateNewCastOptionMenuEventUseCase: OnCreateNewCastOptionMenuEventUseCase

    /**
     * Provided by the subclass; both the menu setup and the overlay look up the cast item in this
     * toolbar's menu.
     */
    abstract val toolbar: Toolbar
    /**
     * Returns null only when detached; otherwise returns the context, whether or not the cast
     * button was set up.
     */
    fun onCreateCastOptionsMenu(menu: Menu): Context? {
        val context: Context = context ?: return null
        val toolbar = toolbar
        if (menu.findItem(R.id.menu_action_cast) != null && CastUtils.isCastAvailable(context)) {
            // The passed menu may contain the item while the toolbar's menu does not, in which
            // case nothing is wired and no use case is run.
            if (toolbar.menu.findItem(R.id.menu_action_cast) == null) {
                return context
            }
            CastButtonFactory.setUpMediaRouteButton(
                context,
                toolbar.menu, R.id.menu_action_cast
            )
            // Runs only after the route button is attached to the toolbar's cast item.
            onCreateNewCastOptionMenuEventUseCase.exec()
        }
        return context
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: OnCastDeviceAvailableEvent): FragmentActivity? {
        val activity = activity ?: return null
        Log.v(LOG_TAG, "onEvent: $event")
        val toolbar = toolbar
        val item = toolbar.menu.findItem(R.id.menu_action_cast)
        item?.let {
            IntroductoryOverlay.Builder(activity, item)
                .setTitleText(R.string.cast_ftu_touch_to_cast)
                .setSingleTime()
                .build()
                .show()
        }
        return activity
    }


    /**
     * Null when detached; when attached, the host is expected to be a MainActivity.
     */
    val mainActivity: MainActivity?
        get() = activity as MainActivity?

    companion object {
        const val LOG_TAG = "BaseFragment"
    }
}
