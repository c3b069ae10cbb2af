/*
 * Stores a device identifier and the user's profile through SharedPreferencesManager under two
 * fixed keys. Profiles cross that boundary as VoxmUserInformation: writes map the domain model to
 * it and serialize it to JSON, and reads fetch it and map it back to UserInformation.
 */
package com.talviren.android.rfengage.data.userinformation

import android.content.Context
import com.google.gson.Gson
import com.talviren.android.rfengage.data.common.SharedPreferencesManager
import com.talviren.android.rfengage.data.common.voxm.model.VoxmUserInformation
import com.talviren.android.rfengage.domain.UserInformationRepository
import com.talviren.android.rfengage.domain.models.UserInformation
import java.util.UUID
import javax.inject.Inject

internal class UserInformationRepositoryImpl @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) : UserInformationRepository {

    private val gson: Gson by lazy { Gson() }

    /**
     * Returns the stored identifier if one exists; otherwise it generates a random UUID, stores it
     * and returns it, so later calls get the same value while it stays stored.
     */
    override fun getDeviceId(context: Context): String =
        sharedPreferencesManager.getString(context, DEVICE_ID_KEY)
            ?: UUID.randomUUID().toString().also {
                sharedPreferencesManager.storeString(context, DEVICE_ID_KEY, it)
            }

    override fun getUserInformation(context: Context): UserInformation? {
        return sharedPreferencesManager.get(
            context, USER_DATA_KEY, VoxmUserInformation::class.java
        )?.let {
            VoxmUserInformation.Mapper().fromVoxmUserInformation(it)
        }
    }

    override fun updateUserInformation(context: Context, information: UserInformation?): Boolean {
        val voxmInformation = information?.let {
            VoxmUserInformation.Mapper().fromUserInformation(information)
        }
        // A null information gives a null JSON string, which is passed to storeString as is; the
        // Boolean result comes straight from storeString.
        return sharedPreferencesManager.storeString(
            context, USER_DATA_KEY, voxmInformation?.let { gson.toJson(it) }
        )
    }

    companion object {
        private const val DEVICE_ID_KEY = "DEVICE_ID_KEY"
        private const val USER_DATA_KEY = "USER_DATA_KEY"
    }
}
