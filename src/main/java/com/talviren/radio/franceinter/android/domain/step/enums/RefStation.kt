/*
 * Each constant keeps its web API station as a public field, which Java code reads directly.
 */
package com.talviren.radio.franceinter.android.domain.step.enums

import com.talviren.android.cruiserapi.common.request.ReqStation

/**
 * The stations whose live steps the app follows, each with its id in the web API.
 */
enum class RefStation(@JvmField val cruiserStation: ReqStation) {
    INTER(ReqStation.FRANCE_INTER),
}
