/*
 * Event holding one diffusion id, with no AbstractBaseEvent base class.
 */
package com.talviren.radio.franceinter.android.domain.playermore

class ShowPlayerMoreEvent(val diffusionId: String)
