/*
 * Differs from its parent only in the result code it returns with the choices.
 */
package com.talviren.rgpd.app.settings

import com.talviren.rgpd.app.main.RgpdActivity
import com.talviren.rgpd.common.ExtraRgpdConstants

/**
 * The consent settings, opened once the consent was given: the same choices, shown as stored.
 */
class RgpdSettingsActivity : RgpdActivity() {
    override val resultCode: Int = ExtraRgpdConstants.RESULT_SETTING_PAGE
}
