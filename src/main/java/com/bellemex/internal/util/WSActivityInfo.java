/*
 * Reports whether the Context is an Activity whose manifest entry declares that it handles
 * orientation and keyboardHidden changes itself, plus screenSize above API level 12. A null or
 * non-Activity Context, or a failed lookup, gives false.
 */
package com.bellemex.internal.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class WSActivityInfo {
	public static boolean isActivityHandleOrientationConfigChanges(Context context) {
		boolean isCorrect = false;

		if (context != null && context instanceof Activity) {
			try {
				Activity activity = ((Activity) context);
				PackageManager pm = activity.getPackageManager();
				ActivityInfo info = pm.getActivityInfo(activity.getComponentName(),
						PackageManager.GET_META_DATA);

				// Each flag is tested by masking, so every required bit must be set; extra flags
				// do not matter.
				if ((info.configChanges & ActivityInfo.CONFIG_ORIENTATION) == ActivityInfo.CONFIG_ORIENTATION &&
						(info.configChanges & ActivityInfo.CONFIG_KEYBOARD_HIDDEN) == ActivityInfo.CONFIG_KEYBOARD_HIDDEN) {

					// From API 13 a rotation also changes screen size, so screenSize is required
					// there as well.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
						if ((info.configChanges & ActivityInfo.CONFIG_SCREEN_SIZE) == ActivityInfo.CONFIG_SCREEN_SIZE) {
							isCorrect = true;
						}
					} else {
						isCorrect = true;
					}
				}

			} catch (PackageManager.NameNotFoundException ignored) {
			}
		}
		/*
		<activity android:configChanges="orientation|keyboardHidden|screenSize" android:name="Main activity of the ad requesting app">
		*/

		return isCorrect;
	}

}
