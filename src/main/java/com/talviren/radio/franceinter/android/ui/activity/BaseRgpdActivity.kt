/*
 * Applies the result returned for REQUEST_CODE_RGPD, passing the tracking and advertising choices
 * to their injected use cases.
 */
package com.talviren.radio.franceinter.android.ui.activity

import android.content.Intent

import com.talviren.radio.franceinter.android.domain.rgpd.usecase.RgpdToggleAdsUseCase
import com.talviren.radio.franceinter.android.domain.rgpd.usecase.RgpdToggleTrackerUseCase
import com.talviren.rgpd.RfRgpd

import javax.inject.Inject

open class BaseRgpdActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE_RGPD: Int = 456
    }

    @Inject
    lateinit var rgpdToggleTrackerUseCase: RgpdToggleTrackerUseCase
    @Inject
    lateinit var rgpdToggleAdsUseCase: RgpdToggleAdsUseCase

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so parent handling of other request codes is kept.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_RGPD) {
            // A missing intent or extra yields null, and then nothing is changed.
            val rgpdResponse = data?.getParcelableExtra<RfRgpd.RgpdResponse>("com.radiofance.rgpd.extra.result")
            rgpdResponse?.run {
                // Each choice is applied on its own; a null field leaves that setting untouched.
                tracking?.let { rgpdToggleTrackerUseCase.exec(it) }
                advertising?.let { rgpdToggleAdsUseCase.exec(it) }
            }
        }
    }
}
