/*
 * Supplies the ad settings by reading string resources and a remote-config flag once, when the
 * object is built. The app id is chosen between debug and release resources by a flag set to
 * false, so the release id is used. The native and banner placement ids are formatted from
 * resource templates with that app id. Every getter returns a value captured at construction.
 */
package com.talviren.radio.franceinter.android.ui.utils.ad

import android.content.Context
import com.soltebex.util.MNGAdSize
import com.soltebex.util.MNGFrame
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig
import javax.inject.Inject

class AppAdConfig @Inject constructor(
    context: Context,
    remoteConfigDatastore: RemoteConfigDatastore,
) : AdConfig {

    private val isInDebugMode: Boolean = false

    /**
     * Must stay below isInDebugMode, because property initializers run in declaration order.
     */
    private val appId: String = if (isInDebugMode) {
        context.getString(R.string.madvertise_app_id_debug)
    } else {
        context.getString(R.string.madvertise_app_id_release)
    }

    private val isNativeAdsEnable: Boolean = remoteConfigDatastore.isNativeAdsEnable

    /**
     * appId must already be set here, since it fills the template's format argument.
     */
    private val nativePlacementId = context.getString(R.string.native_placement_id, appId)

    private val bannerPlacementId: String = context.getString(R.string.banner_placement_id, appId)

    private val bannerFrame: MNGFrame = MNGAdSize.MNG_BANNER

    override fun isInDebugMode(): Boolean = isInDebugMode

    override fun getAppId(): String = appId

    override fun isNativeAdsEnable(): Boolean = isNativeAdsEnable

    override fun getNativePlacementId(): String = nativePlacementId

    override fun getBannerPlacementId(): String = bannerPlacementId

    override fun getBannerFrame(): MNGFrame = bannerFrame
}
