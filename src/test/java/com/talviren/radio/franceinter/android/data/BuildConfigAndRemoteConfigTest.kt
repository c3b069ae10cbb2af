/*
 * Checks which API endpoint and debugger flags the build configurations yield, and how the home
 * A/B test flag is read through remote config. Release and debug configurations are built directly
 * and handed to DataModule's providers. The debug configuration reads its environment and log flag
 * from a dedicated preference file, which the test writes before building a new instance. The A/B
 * chain runs from a FirebaseRemoteConfig through RemoteConfigDatastore and the repository to
 * ABTestUseCase, so defaults set on that remote config object show through the use case.
 */
package com.talviren.radio.franceinter.android.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.franceinter.android.data.abtest.ABTestDataRepository
import com.talviren.radio.franceinter.android.data.buildconfig.DebugAppBuildConfig
import com.talviren.radio.franceinter.android.data.buildconfig.EnvironmentEndPointUrl
import com.talviren.radio.franceinter.android.data.buildconfig.ReleaseBuildConfig
import com.talviren.radio.franceinter.android.data.di.DataModule
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.domain.DomainModule
import com.talviren.radio.franceinter.android.domain.abtest.ABTestUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The endpoint setting of the build configurations, and the A/B test flag read from remote config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildConfigAndRemoteConfigTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theWebApiGetsTheReleaseEndpointWhichIsTheProductionEnvironment() {
        val module = DataModule()
        // The provider receives both configurations; the assertions show that the result answers
        // with the production endpoint and both debugger flags off.
        val config = module.provideBuildConfigRepository(ReleaseBuildConfig(), DebugAppBuildConfig(context))

        assertEquals(EnvironmentEndPointUrl.PROD.endPointUrl, module.provideExternalApiBaseUrl(config))
        assertFalse(DebugAppBuildConfigUseCase(config).isAtDebuggerEnabled)
        assertFalse(DebugAppBuildConfigUseCase(config).isLogDebuggerEnabled)
    }

    @Test
    fun theDebugConfigFollowsTheChosenEnvironmentAndFallsBackToProduction() {
        // This is the file and the keys the debug configuration reads; Robolectric empties it for
        // each test, so the first check sees no stored environment.
        val preferences = context.getSharedPreferences("debug_app_build_config", Context.MODE_PRIVATE)
        assertEquals(EnvironmentEndPointUrl.PROD.endPointUrl, DebugAppBuildConfig(context).externalApiEndPoint)

        // commit writes synchronously, and a new DebugAppBuildConfig is built after each write to
        // read the stored values.
        preferences.edit().putString("environment", "STAGING").putBoolean("log_debugger", true).commit()
        val staging = DebugAppBuildConfig(context)
        assertEquals(EnvironmentEndPointUrl.STAGING.endPointUrl, staging.externalApiEndPoint)
        assertTrue(staging.isLogDebuggerEnabled)
        assertFalse(staging.isAtDebuggerEnabled)

        // An environment name with no matching entry falls back to production rather than failing.
        preferences.edit().putString("environment", "UNKNOWN").commit()
        assertEquals(EnvironmentEndPointUrl.PROD.endPointUrl, DebugAppBuildConfig(context).externalApiEndPoint)
    }

    @Test
    fun theHomeAbTestFollowsTheRemoteConfigAndABadListFallsBackToTheBundledDefault() {
        val remoteConfig = FirebaseRemoteConfig()
        val datastore = RemoteConfigDatastore(remoteConfig, context)
        val abTest = ABTestUseCase(DomainModule().provideABTestRepository(ABTestDataRepository(datastore)))
        // With no defaults set, the flag reads false.
        assertFalse(abTest.homeReact())

        // The show id value is a plain string that cannot be read as a list.
        remoteConfig.setDefaultsAsync(
            mapOf<String, Any>("abtest_home_react" to true, "live_react_phone_show_ids" to "not a list")
        )
        assertTrue(abTest.homeReact())
        // The unreadable list comes back empty instead of raising an error.
        assertEquals(emptyList<String>(), datastore.liveReactPhoneShowIds)
    }
}
