/*
 * Payload-free marker event that asks for live metadata to be fetched.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetLiveMetadataCallEvent : AbstractBaseEvent()
