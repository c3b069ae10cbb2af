/*
 * Checks whether any installed activity can receive an intent, so callers can avoid starting one
 * that nothing handles.
 */
package fr.talviren.library.commun.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentUtils {
	
	public static boolean isIntentHandled(Context activity, Intent intent){
		PackageManager packageManager = activity.getPackageManager();
		// MATCH_DEFAULT_ONLY keeps only activities accepting the default category, which
		// startActivity requires.
		List<ResolveInfo> listeActivitesCapables = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return (listeActivitesCapables.size() > 0);
	}
}
