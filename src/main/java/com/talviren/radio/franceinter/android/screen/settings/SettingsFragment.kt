/*
 * Runs the settings screen, inflated from a preference XML resource. Preference clicks and value
 * changes go to the view model for tracking, push-config sync and audio-quality updates. In
 * return, the fragment collects view states and navigation events from the view model through
 * launchRepeatOnLifecycleStarted. The shared-preference and Didomi consent listeners are added in
 * onResume and removed in onPause, so changes made while the screen is paused are not reported.
 * View states set the summaries of the two stream-quality preferences. Navigation events open the
 * store listing, the credits screen or the Didomi consent preferences.
 */
package com.talviren.radio.franceinter.android.screen.settings

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.credits.CreditsActivity
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.utils.exhaustive

import dagger.hilt.android.AndroidEntryPoint

import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

import javax.inject.Inject

import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(),
    OnSharedPreferenceChangeListener {

    @Inject
    lateinit var didomi: Didomi

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SettingsViewModel>
    /**
     * Built on first access, which must come after injection because it needs viewModelFactory;
     * scoped to this fragment through ViewModelProvider(this).
     */
    private val settingsViewModel: SettingsViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[SettingsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so both collectors are started again for every new view.
        initCallBacks()
        // The screen is tracked only on first display, not on recreation from saved state, so it
        // is not counted twice.
        if (savedInstanceState == null) {
            settingsViewModel.trackScreen()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The keys declared in this resource must match the string keys compared in the click and
        // change handlers below.
        addPreferencesFromResource(R.xml.settings)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, before the listeners are attached.
        settingsViewModel.loadScreen()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        // Passes the same listener field that onPause removes, so the two calls pair up.
        didomi.addEventListener(rgpdEventListener)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // getString needs an attached context, so key matching is skipped while the fragment is
        // detached.
        if (isAdded) {
            when (preference.key) {
                getString(R.string.settings_key_rating) -> {
                    settingsViewModel.onSelectRating()
                }
                getString(R.string.settings_key_credits) -> {
                    settingsViewModel.onSelectCredits()
                }
                getString(R.string.settings_key_rgpd) -> {
                    settingsViewModel.onSelectRGPD()
                }
            }
        }
        // Always defers to the base class, so the default handling of a preference still runs and
        // unmatched keys fall through unchanged.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (isAdded) {
            when (key) {
                getString(R.string.settings_key_auto_play) -> {
                    // Autoplay counts as on when unset, while the other two switches default to
                    // off.
                    val autoplay = sharedPreferences?.getBoolean(key, true) ?: true
                    when (autoplay) {
                        true -> settingsViewModel.trackClick(TrackingClickConfig.SettingsAutoPlayOn)
                        false -> settingsViewModel.trackClick(TrackingClickConfig.SettingsAutoPlayOff)
                    }
                }
                getString(R.string.settings_key_notification) -> {
                    val isNotificationOn =
                        sharedPreferences?.getBoolean(key, false) ?: false
                    // Push configuration is synced before the change is tracked, and this happens
                    // whichever way the switch moved.
                    settingsViewModel.syncBatchPushConfig()
                    when (isNotificationOn) {
                        true -> settingsViewModel.trackClick(TrackingClickConfig.SettingsNotificationOn)
                        false -> settingsViewModel.trackClick(TrackingClickConfig.SettingsNotificationOff)
                    }
                }
                getString(R.string.settings_key_auto_start_live) -> {
                    val isAutoStartLive = sharedPreferences?.getBoolean(key, false) ?: false
                    when (isAutoStartLive) {
                        true -> settingsViewModel.trackClick(TrackingClickConfig.SettingsAutoPlayLiveOn)
                        false -> settingsViewModel.trackClick(TrackingClickConfig.SettingsAutoPlayLiveOff)
                    }
                }
                // A change to either key rereads both stored strings and sends them together; for
                // example, wifi set to "2" with mobile never set gives (0, 2).
                getString(R.string.settings_key_stream_quality_mobile_network),
                getString(R.string.settings_key_stream_quality_wifi_network) -> {
                    val mobileNetworkQualityValue: Int? =
                        sharedPreferences?.getString(
                            getString(R.string.settings_key_stream_quality_mobile_network),
                            DEFAULT_MOBILE_NETWORK_VALUE
                        )
                            ?.toInt()

                    val wifiNetworkQualityValue: Int? =
                        sharedPreferences?.getString(
                            getString(R.string.settings_key_stream_quality_wifi_network),
                            DEFAULT_WIFI_NETWORK_VALUE
                        )
                            ?.toInt()

                    settingsViewModel.updateAudioQualities(
                        mobileNetworkQualityValue,
                        wifiNetworkQualityValue
                    )
                }
            }
        }
    }

    override fun onPause() {
        // Mirrors onResume and runs before super.onPause.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        didomi.removeEventListener(rgpdEventListener)
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home arrow is handled, as a back press; any other item returns false.
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            false
        }
    }

    /**
     * Kept as one field instance so that addEventListener and removeEventListener receive the same
     * object; any consent change asks the view model to refresh consents.
     */
    private val rgpdEventListener: DidomiEventListener = object : SettingsDidomiEventListener() {
        override fun consentChanged(consentChangedEvent: ConsentChangedEvent) {
            settingsViewModel.updateConsents()
        }
    }

    private fun initCallBacks() {
        initViewStateCallback()
        initNavigationEventsCallback()
    }

    private fun initNavigationEventsCallback() {
        launchRepeatOnLifecycleStarted {
            // Null emissions are dropped, so only real events trigger navigation.
            settingsViewModel.navigationEvents().filterNotNull().collect { event ->
                when (event) {
                    SettingsNavigationEvent.OpenAppStoreFranceInter -> {
                        // The store page is opened for this app's own package name.
                        context?.let { ExternalIntentUtils.openAppStoreByPackageId(it, it.packageName) }
                    }
                    SettingsNavigationEvent.OpenCredits -> {
                        activity?.let { startActivity(CreditsActivity.intent(it)) }
                    }
                    SettingsNavigationEvent.OpenDidomi -> {
                        activity?.let {
                            try {
                                // Showing the consent preferences throws DidomiNotReadyException
                                // before the SDK is ready, and the catch turns that into a short
                                // error toast.
                                didomi.showPreferences(activity)
                            } catch (e: DidomiNotReadyException) {
                                Toast.makeText(activity, R.string.error_loading_description, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }.exhaustive
            }
        }
    }

    private fun initViewStateCallback() {
        launchRepeatOnLifecycleStarted {
            settingsViewModel.viewStates().filterNotNull().collect { populateUi(it) }
        }
    }

    private fun populateUi(viewState: SettingsViewState) {
        // View-state qualities are indices into this array; for example, with three entries, 1
        // shows the second label, while -1 or 3 leaves the summary unchanged.
        val arr = resources.getStringArray(R.array.settings_quality)

        if (viewState.audioQualityWifiNetwork in arr.indices) {
            findPreference<Preference?>(getString(R.string.settings_key_stream_quality_wifi_network))?.summary =
                arr[viewState.audioQualityWifiNetwork]
        }

        if (viewState.audioQualityMobileNetwork in arr.indices) {
            findPreference<Preference?>(getString(R.string.settings_key_stream_quality_mobile_network))?.summary =
                arr[viewState.audioQualityMobileNetwork]
        }
    }

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

        // Defaults used when a stream quality preference has not been set yet
        private const val DEFAULT_MOBILE_NETWORK_VALUE = "0"

        private const val DEFAULT_WIFI_NETWORK_VALUE = "1"
    }
}
