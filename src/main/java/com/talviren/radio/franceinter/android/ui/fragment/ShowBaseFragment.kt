/*
 * Gives screens with a collapsing app bar their shared behaviour: onCreate measures device
 * metrics, configureFragment wires the app bar, toolbar and title, and a scroll listener turns
 * offsets into anchor-state changes and title fades. Between onViewCreated and onDestroyView the
 * fragment is subscribed to the EventBus, which drives the network snackbar, the favourite
 * snackbar, the cast introductory overlay and the skipping of one screen tracking after an
 * orientation change. On save, instance data goes to InstanceDataManager and only its key is put
 * in the Bundle, and restoreInstanceData looks it up again. Subclasses must call configureFragment
 * before anything reads the lateinit toolbar or appBarLayout, and must supply trackScreen and
 * getOptionsMenu.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.content.Context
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
import com.talviren.radio.franceinter.android.domain.connectivity.event.OnConnectivityChangeEvent
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowSucceedEvent
import com.talviren.radio.franceinter.android.domain.utils.CastUtils
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.utils.FavouriteShowUtils
import com.talviren.radio.franceinter.android.ui.utils.InstanceData
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager
import com.talviren.radio.franceinter.android.ui.utils.SnackbarUtils
import com.talviren.radio.franceinter.android.ui.utils.ToolbarTools

import javax.inject.Inject
import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base fragment for screens with a collapsing toolbar
 */
abstract class ShowBaseFragment : Fragment() {

    companion object {

        private val LOG_TAG = ShowBaseFragment::class.java.simpleName
        private const val STATE_INSTANCE_DATA_KEY = "STATE_INSTANCE_DATA_KEY"

        /**
         * Milliseconds, used both for the scrim animation and for the title fade in and out.
         */
        private const val ANIMATION_DURATION = 150
        /**
         * Extra pixels added to toolbar plus status bar height to form the scrim trigger height.
         */
        private const val SCRIM_ADDITIONAL_MARGIN = 80
        /**
         * Subtracted from the remaining app bar height before it is compared with the scrim
         * trigger, so the anchor hides about this many pixels before the title fades in.
         */
        private const val ANCHOR_ADDITIONAL_MARGIN = 100
    }

    /**
     * Reported to onStateChanged only when the app bar crosses the anchor threshold, never on
     * every scroll step.
     */
    enum class AppBarState {
        HIDE_ANCHOR,
        SHOW_ANCHOR
    }

    protected var windowWidth: Int = 0
    protected var statusBarHeight: Int = 0
    protected var isLandscape: Boolean = false
    @Inject
    lateinit var eventBus: EventBus
    protected lateinit var toolbarTitle: TextView
    @Inject
    lateinit var instanceDataManager: InstanceDataManager

    /**
     * Read from the saved Bundle in onViewCreated and null when there is no saved state.
     */
    private var instanceDataKey: String? = null
    @Inject
    lateinit var onCreateNewCastOptionMenuEventUseCase: OnCreateNewCastOptionMenuEventUseCase

    /**
     * Held so it can be dismissed when the network comes back, and null while the network is
     * available.
     */
    private var networkUnavailableSnackbar: Snackbar? = null
    private lateinit var rootView: View

    private var toolbarHeight: Int = 0
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    /**
     * Records the current fade target so each fade animation starts only when the threshold is
     * crossed.
     */
    private var isTitleVisible: Boolean = false
    /**
     * Null until the first offset callback, so that first callback always reports a state to
     * onStateChanged.
     */
    protected var currentAppBarState: AppBarState? = null

    private var fabHeight = 0
    private var isNetworkAvailable = true
    /**
     * Cleared by the sticky orientation event and set back to true after each onResume, so only
     * one tracking is skipped.
     */
    private var shouldTrackScreen = true

    protected lateinit var toolbar: Toolbar

    /**
     * Return a reference on the main activity.
     *
     * @return The main activity.
     */
    private fun getMainActivity(): MainActivity? {
        val activity = activity
        // Null when the fragment is not added or its host is some other activity.
        return if (isAdded && activity is MainActivity) {
            activity
        } else null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no context yet, all metrics stay 0, and the scrim trigger is then
        // only SCRIM_ADDITIONAL_MARGIN.
        val context: Context = context ?: return
        isLandscape = DeviceUtils.isLandscape(context)
        windowWidth = DeviceUtils.getWindowSize(context).x
        toolbarHeight = ToolbarTools.getToolbarHeight(context)
        statusBarHeight = ToolbarTools.getStatusBarHeight(context)
        fabHeight = resources.getDimensionPixelSize(R.dimen.fab_normal_size);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // Sticky connectivity and orientation events are delivered on registration, so
        // isNetworkAvailable and shouldTrackScreen are current before onResume runs.
        eventBus.register(this)

        // restoreInstanceData only finds saved data after this key has been read here.
        savedInstanceState?.let {
            instanceDataKey = it.getString(STATE_INSTANCE_DATA_KEY)
        }

        // Applies the network state, which the sticky connectivity event may have just updated.
        manageNetworkSnackbarDisplay()
    }

    override fun onResume() {
        super.onResume()
        // Tracking is skipped once right after an orientation change
        if (shouldTrackScreen) {
            trackScreen()
        }
        shouldTrackScreen = true
    }

    protected abstract fun trackScreen()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Subclasses fill this in onSaveInstanceData. The data is kept by the manager, not in the
        // Bundle, and only its key survives in outState.
        val instanceData = InstanceData()
        onSaveInstanceData(instanceData)
        if (!instanceData.isEmpty) {
            instanceDataManager.savePersistentData(instanceData)
            outState.putString(STATE_INSTANCE_DATA_KEY, instanceData.key)
        }
    }

    override fun onDestroyView() {
        // Unregistered here to mirror the registration in onViewCreated, so no events reach a
        // fragment without a view.
        eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val context: Context = context ?: return
        val optionsMenu = getOptionsMenu()
        // 0 means the subclass has no menu resource to inflate.
        if (optionsMenu != 0) {
            inflater.inflate(optionsMenu, menu)
        }
        // The cast item must exist in the inflated menu and in the toolbar menu, and cast must be
        // available, and the route button is then set up on the toolbar menu.
        if (menu.findItem(R.id.menu_action_cast) != null && CastUtils.isCastAvailable(context) && toolbar.menu.findItem(R.id.menu_action_cast) != null) {
            CastButtonFactory.setUpMediaRouteButton(context, toolbar.menu, R.id.menu_action_cast)
            onCreateNewCastOptionMenuEventUseCase?.exec()
        }
    }

    protected abstract fun getOptionsMenu(): Int

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Event
     *
     * @param onCastDeviceAvailableEvent casting is now possible because a device is available
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(onCastDeviceAvailableEvent: OnCastDeviceAvailableEvent) {
        Log.v(LOG_TAG, "onEvent: $onCastDeviceAvailableEvent")
        if (toolbar.menu == null) {
            return
        }
        // Nothing to point the overlay at when the toolbar has no cast item.
        val item = toolbar.menu.findItem(R.id.menu_action_cast) ?: return
        val mediaRouteMenuItem = item.actionView
        if (mediaRouteMenuItem != null && mediaRouteMenuItem is MediaRouteButton) {
            // Expands the app bar at once, without animation, so the toolbar's cast button is on
            // screen when the overlay is built around it.
            appBarLayout.setExpanded(true, false)
            val activity = activity!!
            IntroductoryOverlay.Builder(activity, item)
                    .setTitleText(R.string.cast_ftu_touch_to_cast)
                    .setSingleTime()
                    .build()
                    .show()
        }
    }

    /**
     * Called when the orientation changes: skips the next screen tracking and consumes the sticky event.
     *
     * @param onOrientationChangedEvent The event describing the orientation change.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(onOrientationChangedEvent: MainActivity.OnOrientationChangedEvent) {
        Log.v(LOG_TAG, "onEvent: $onOrientationChangedEvent")
        // The next onResume skips trackScreen and then resets the flag.
        shouldTrackScreen = false
        // Removing the sticky event keeps subscribers that register later from receiving it and
        // also skipping their tracking.
        eventBus.removeStickyEvent(onOrientationChangedEvent)
    }

    /**
     * Event
     *
     * @param onConnectivityChange network state has changed
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(onConnectivityChange: OnConnectivityChangeEvent) {
        // Sticky, so the last known connectivity is also applied when the fragment registers.
        isNetworkAvailable = onConnectivityChange.isNetworkAvailable
        manageNetworkSnackbarDisplay()
    }

    /**
     * The default adds nothing, so the data stays empty and onSaveInstanceState stores no key.
     */
    protected open fun onSaveInstanceData(instanceData: InstanceData) {
        // To be overridden
    }

    /**
     * Event
     * Called when the favourite state of a show is modified
     *
     * @param updateFavouriteShowSucceedEvent Favorite Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(updateFavouriteShowSucceedEvent: UpdateFavouriteShowSucceedEvent) {
        Log.v(LOG_TAG, "onEvent: $updateFavouriteShowSucceedEvent")
        // Unpacks the event's fields for the snackbar call.
        updateFavouriteShowSucceedEvent.run {
            manageFavoriteSnackBar(favouriteShow, isFavourite, isCancelable, showItemPosition, screenIdentifier)
        }
    }

    /**
     * Shows or dismisses the network unavailable snackbar
     */
    private fun manageNetworkSnackbarDisplay() {
        // Dismisses and forgets the snackbar when online. When offline, a new indefinite snackbar
        // is built and shown on each call.
        if (isNetworkAvailable) {
            networkUnavailableSnackbar?.run {
                dismiss()
                networkUnavailableSnackbar = null
            }
        } else {
            networkUnavailableSnackbar = SnackbarUtils.getSnackbar(rootView, R.string.snackbar_network_unavailable, R.color.redFranceInter, Snackbar.LENGTH_INDEFINITE)
            networkUnavailableSnackbar?.show()
        }
    }

    protected fun manageFavoriteSnackBar(favouriteShow: FavouriteShow, isFavourite: Boolean, isCancelable: Boolean, showItemPosition: Int, screenIdentifier: ScreenIdentifier) {
        val context: Context = context ?: return
        // Skipped when detached from MainActivity, and the snackbar is not shown while the sliding
        // player panel is expanded.
        val mainActivity = getMainActivity() ?: return
        if (getMainActivity() != null && !mainActivity.isSlidingUpPanelPlayerExpanded()) {
            FavouriteShowUtils.showOnFavouriteShowUpdatedSnackbar(context, eventBus,rootView, favouriteShow, isFavourite, isCancelable, showItemPosition, screenIdentifier)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun getRootView(): View {
        val mainActivity = getMainActivity()
        return if (mainActivity != null) {
            mainActivity.rootView
        } else {
            View(context)
        }
    }

    /**
     * Subclasses pass their inflated layout here. It must run before the options menu is created
     * or cast events arrive, since both read the lateinit toolbar.
     */
    protected fun configureFragment(view: View, showBack: Boolean) {
        setHasOptionsMenu(true)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        toolbar = view.findViewById(R.id.toolbar)
        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar_layout)

        toolbarTitle = view.findViewById(R.id.toolbar_title_text_view)

        collapsingToolbarLayout.scrimAnimationDuration = ANIMATION_DURATION.toLong()

        // Example: a 168 px toolbar and a 72 px status bar give 168 + 72 + 80 = 320 px.
        collapsingToolbarLayout.scrimVisibleHeightTrigger = toolbarHeight + statusBarHeight + SCRIM_ADDITIONAL_MARGIN

        // Blank title instead of an empty one
        collapsingToolbarLayout.title = " "

        // Offset the toolbar below the status bar
        val layoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, statusBarHeight, 0, 0)

        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(appBarLayout: AppBarLayout, scroll: Int) {
                val maxScrollSize = appBarLayout.totalScrollRange
                // The name is misleading: this is the app bar height still visible in pixels, not
                // a percent. With totalScrollRange 600 and scroll -300 it is 300.
                val percentage = maxScrollSize - abs(scroll)

                // With a trigger of 320, a value of 300 gives 200 ≤ 320, so the anchor is hidden,
                // while 450 gives 350 > 320, so it is shown. Between 320 and 420 the anchor is
                // hidden but the title stays invisible.
                if (percentage - ANCHOR_ADDITIONAL_MARGIN <= collapsingToolbarLayout.scrimVisibleHeightTrigger) {
                    // Acts only on a state change, because this callback fires on every offset
                    // step.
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
                // A value of 300, which is at or below 320, fades the title in, and 450 fades it
                // out. Each fade starts only when the isTitleVisible flag flips.
                if (percentage <= collapsingToolbarLayout.scrimVisibleHeightTrigger && !isTitleVisible) {
                    isTitleVisible = true
                    toolbarTitle.animate().alpha(1f).setDuration(ANIMATION_DURATION.toLong()).start()
                } else if (percentage > collapsingToolbarLayout.scrimVisibleHeightTrigger && isTitleVisible) {
                    isTitleVisible = false
                    toolbarTitle.animate().setDuration(ANIMATION_DURATION.toLong()).alpha(0f).start()
                }
            }
        })

        // Associate the toolbar to the activity
        getMainActivity()?.onFragmentReplacedListener?.run {
            // Hands the toolbar to the activity. The up arrow enabled for showBack sends taps to
            // onOptionsItemSelected, which performs a back press.
            onFragmentReplaced(toolbar, showBack)
            if (showBack) {
                getMainActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }


    }

    /**
     * Called from the offset listener each time the anchor state changes, before
     * currentAppBarState is updated.
     */
    open protected fun onStateChanged(newState: AppBarState) {
        //To be overridden
    }

    /**
     * Returns whatever the manager holds for the key restored in onViewCreated. The key is null
     * when nothing was saved.
     */
    protected fun restoreInstanceData(): InstanceData? {
        return instanceDataManager.getPersistentData(instanceDataKey)
    }
}
