/*
 * Base fragment for show screens that manages a collapsing app bar, the options menu with a cast
 * button, and a network-unavailable snackbar. `onCreate` measures the device and toolbar once. A
 * subclass then calls `configureFragment` with its view to wire the toolbar, the scroll listener
 * and the activity hand-off. From `onViewCreated` to `onDestroyView` the fragment is registered on
 * the event bus, where cast, orientation and connectivity events arrive on the main thread.
 * Subclasses supply the menu resource and app bar, and may override `onStateChanged` to react when
 * the anchor should show or hide.
 */
package com.talviren.radio.franceinter.android.screen.show

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier
import com.talviren.radio.franceinter.android.domain.cast.event.OnCastDeviceAvailableEvent
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase
import com.talviren.radio.franceinter.android.domain.common.OnOrientationChangedEvent
import com.talviren.radio.franceinter.android.domain.connectivity.event.OnConnectivityChangeEvent
import com.talviren.radio.franceinter.android.domain.utils.CastUtils
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.utils.FavouriteShowUtils
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager
import com.talviren.radio.franceinter.android.ui.utils.SnackbarUtils
import com.talviren.radio.franceinter.android.ui.utils.ToolbarTools

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ShowBaseFragment : Fragment() {

    @Inject
    lateinit var instanceDataManager: InstanceDataManager

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var onCreateNewCastOptionMenuEventUseCase: OnCreateNewCastOptionMenuEventUseCase

    /**
     * Chosen by the offset listener: `HIDE_ANCHOR` once the visible app bar height minus
     * `ANCHOR_ADDITIONAL_MARGIN` reaches the scrim trigger or less, otherwise `SHOW_ANCHOR`.
     */
    enum class AppBarState {
        HIDE_ANCHOR,
        SHOW_ANCHOR,
    }

    /**
     * Menu resource to inflate; 0 means no menu is inflated.
     */
    protected abstract val optionsMenu: Int

    /**
     * When null, no offset listener is added and the cast event does not expand the bar.
     */
    protected abstract val appBarLayout: AppBarLayout?

    protected val mainActivity: MainActivity?
        get() {
            // Gives the activity only while the fragment is added and hosted by `MainActivity`, so
            // callers must handle null.
            val activity = activity
            return if (isAdded && activity is MainActivity) {
                activity
            } else {
                null
            }
        }

    protected var statusBarHeight = 0
    protected var windowWidth = 0
    protected var isLandscape = false
    /**
     * Null until the first offset callback, so that first callback always reports a state through
     * `onStateChanged`.
     */
    protected var currentAppBarState: AppBarState? = null
    private var toolbarHeight = 0
    private var fabHeight = 0
    private var isTitleVisible = false
    /**
     * Starts true, so no snackbar is shown until a connectivity event reports otherwise.
     */
    private var isNetworkAvailable = true
    private var networkUnavailableSnackbar: Snackbar? = null
    /**
     * Anchor view for both snackbars, assigned in `onViewCreated`.
     */
    private lateinit var rootView: View

    protected lateinit var toolbar: Toolbar

    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    protected lateinit var toolbarTitle: TextView

    /**
     * These metrics are only set here, once per fragment creation, and feed the scrim trigger
     * computed in `configureFragment`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLandscape = DeviceUtils.isLandscape(requireContext())
        windowWidth = DeviceUtils.getWindowSize(requireContext()).x
        toolbarHeight = ToolbarTools.getToolbarHeight(context)
        statusBarHeight = ToolbarTools.getStatusBarHeight(context)
        fabHeight = resources.getDimensionPixelSize(R.dimen.fab_normal_size)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before registering: a sticky connectivity event can be delivered during
        // `register`, and its handler builds a snackbar on `rootView`.
        rootView = view
        eventBus.register(this)
        // Applies the current network state even when no connectivity event is delivered.
        manageNetworkSnackbarDisplay()
    }

    override fun onDestroyView() {
        // Mirrors the registration in `onViewCreated`, so events stop reaching the fragment once
        // its view is gone.
        eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val optionsMenu = optionsMenu
        if (optionsMenu != 0) {
            inflater.inflate(optionsMenu, menu)
        }
        // The cast button is set up only when the item exists in both the inflated menu and the
        // toolbar menu and cast is available; the use case then runs.
        if (menu.findItem(R.id.menu_action_cast) != null && CastUtils.isCastAvailable(requireContext())
            && toolbar.menu.findItem(R.id.menu_action_cast) != null
        ) {
            CastButtonFactory.setUpMediaRouteButton(requireContext(), toolbar.menu, R.id.menu_action_cast)
            onCreateNewCastOptionMenuEventUseCase.exec()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Expands the app bar without animation so the cast item is on screen, then shows a cast
     * introduction overlay limited to a single showing by `setSingleTime`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnCastDeviceAvailableEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        if (toolbar.menu == null) return
        val item = toolbar.menu.findItem(R.id.menu_action_cast)
        if (item != null) {
            val actionView = item.actionView
            if (actionView != null && actionView is MediaRouteButton) {
                val localAppBarLayout = appBarLayout
                localAppBarLayout?.setExpanded(true, false)
                val activity = activity
                if (activity != null) {
                    IntroductoryOverlay.Builder(activity, item)
                        .setTitleText(R.string.cast_ftu_touch_to_cast).setSingleTime().build()
                        .show()
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnOrientationChangedEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // Removing the sticky event after receipt stops it from being redelivered to subscribers
        // that register later.
        eventBus.removeStickyEvent(event)
    }

    /**
     * Being sticky, the latest connectivity state is delivered as soon as the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnConnectivityChangeEvent) {
        isNetworkAvailable = event.isNetworkAvailable
        manageNetworkSnackbarDisplay()
    }

    /**
     * Called only when the state differs from `currentAppBarState`.
     */
    protected open fun onStateChanged(state: AppBarState) {}

    /**
     * Expects the view to contain `tool_bar`, `collapsing_toolbar` and `title_text_view`. It uses
     * metrics from `onCreate`, and `showBack` asks the activity to show the up arrow.
     */
    protected fun configureFragment(
        view: View,
        showBack: Boolean
    ) {
        setHasOptionsMenu(true)
        toolbar = view.findViewById(R.id.tool_bar)
        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar)
        toolbarTitle = view.findViewById(R.id.title_text_view)
        collapsingToolbarLayout.scrimAnimationDuration = ANIMATION_DURATION.toLong()
        // Example: a toolbar height of 56 px and a status bar height of 24 px give 56 + 24 + 80 =
        // 160 px.
        collapsingToolbarLayout.scrimVisibleHeightTrigger =
            toolbarHeight + statusBarHeight + SCRIM_ADDITIONAL_MARGIN
        collapsingToolbarLayout.title = " "
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Offsets the toolbar below the status bar.
        params.setMargins(0, statusBarHeight, 0, 0)
        // Toggles the anchor state and fades the toolbar title in or out as the app bar collapses
        appBarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Example: a scroll range of 500 and an offset of -300 give 200. Then 200 - 100 =
                // 100 ≤ 160, so the anchor hides, but 200 > 160 keeps the title hidden. At -350,
                // 150 ≤ 160 fades the title in, so the anchor hides before the title appears.
                val visibleHeight = appBarLayout.totalScrollRange - Math.abs(verticalOffset)
                if (visibleHeight - ANCHOR_ADDITIONAL_MARGIN <= collapsingToolbarLayout.scrimVisibleHeightTrigger) {
                    if (currentAppBarState != AppBarState.HIDE_ANCHOR) {
                        onStateChanged(AppBarState.HIDE_ANCHOR)
                        currentAppBarState = AppBarState.HIDE_ANCHOR
                    }
                } else {
                    if (currentAppBarState != AppBarState.SHOW_ANCHOR) {
                        onStateChanged(AppBarState.SHOW_ANCHOR)
                        currentAppBarState = AppBarState.SHOW_ANCHOR
                    }
                }
                // `isTitleVisible` prevents restarting the fade on every scroll callback.
                if (visibleHeight <= collapsingToolbarLayout.scrimVisibleHeightTrigger && !isTitleVisible) {
                    isTitleVisible = true
                    toolbarTitle.animate().alpha(1f).setDuration(ANIMATION_DURATION.toLong())
                        .start()
                } else if (visibleHeight > collapsingToolbarLayout.scrimVisibleHeightTrigger
                    && isTitleVisible
                ) {
                    isTitleVisible = false
                    toolbarTitle.animate().setDuration(ANIMATION_DURATION.toLong())
                        .alpha(0f).start()
                }
            }
        })
        // The toolbar is handed to the activity only when its listener exists, and the up arrow is
        // enabled only in that case with `showBack` true.
        mainActivity?.let {
            val onFragmentReplacedListener = it.onFragmentReplacedListener
            if (onFragmentReplacedListener != null) {
                onFragmentReplacedListener.onFragmentReplaced(toolbar, showBack)
                if (showBack) {
                    val actionBar = it.supportActionBar
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true)
                    }
                }
            }
        }
    }

    private fun manageNetworkSnackbarDisplay() {
        // While the network is available, any shown snackbar is dismissed and cleared; otherwise a
        // new indefinite snackbar is created and shown.
        if (isNetworkAvailable) {
            if (networkUnavailableSnackbar == null) return
            networkUnavailableSnackbar?.dismiss()
            networkUnavailableSnackbar = null
            return
        }
        networkUnavailableSnackbar = SnackbarUtils.getSnackbar(
            rootView,
            R.string.snackbar_network_unavailable,
            R.color.redFranceInter,
            Snackbar.LENGTH_INDEFINITE
        )
        networkUnavailableSnackbar?.show()
    }

    /**
     * Shows the favourite-updated snackbar unless the fragment is detached, has no context, or the
     * activity's player is expanded.
     */
    protected fun manageFavoriteSnackBar(
        favouriteShow: FavouriteShow,
        isFavourite: Boolean,
        isCancelable: Boolean,
        showItemPosition: Int,
        screenIdentifier: ScreenIdentifier
    ) {
        val context = context ?: return
        val mainActivity = mainActivity ?: return
        if (this.mainActivity == null || mainActivity.isPlayerExpanded()) return
        FavouriteShowUtils.showOnFavouriteShowUpdatedSnackbar(
            context,
            eventBus,
            rootView,
            favouriteShow,
            isFavourite,
            isCancelable,
            showItemPosition,
            screenIdentifier
        )
    }

    companion object {

        private val LOG_TAG = ShowBaseFragment::class.java.simpleName
        /**
         * Milliseconds, used for both the scrim and the title fades.
         */
        private const val ANIMATION_DURATION = 150
        /**
         * Pixels subtracted from the visible height for the anchor check only, making the anchor
         * hide earlier than the title appears.
         */
        private const val ANCHOR_ADDITIONAL_MARGIN = 100
        /**
         * Pixels added above the toolbar and status bar when setting the scrim trigger height.
         */
        private const val SCRIM_ADDITIONAL_MARGIN = 80
    }
}
