/*
 * Contract for saving and reading the user's information and the device id. Each call takes an
 * Android Context, and updates report success as a boolean.
 */
package com.talviren.android.rfengage.domain;

import android.content.Context;

import com.talviren.android.rfengage.domain.models.UserInformation;

public interface UserInformationRepository {

    boolean updateUserInformation(Context context, UserInformation userInformation);

    UserInformation getUserInformation(Context context);

    String getDeviceId(Context context);
}
