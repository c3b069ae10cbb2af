/*
 * Answers the home A/B test question by reading the flag straight from the remote config
 * datastore.
 */
package com.talviren.radio.franceinter.android.data.abtest

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.domain.abtest.ABTestRepository

import javax.inject.Inject

class ABTestDataRepository @Inject constructor(
    val remoteConfigDatastore: RemoteConfigDatastore
) : ABTestRepository {
    /**
     * Nothing is cached, so each call returns the current value.
     */
    override fun homeReact(): Boolean = remoteConfigDatastore.abtestHomeReact
}
