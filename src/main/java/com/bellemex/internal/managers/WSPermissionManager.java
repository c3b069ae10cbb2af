/*
 * Checks at construction whether the app holds groups of Android permissions and caches one
 * granted flag per group. The constructor walks every PermissionCategory and maps each one to an
 * enum that lists the group's permission names. checkPermission asks the PackageManager about each
 * name prefixed with "android.permission.". The cached map is never refreshed, so grants that
 * change later are not seen by this instance. isAllRequiredPermissionsGranted combines three of
 * the categories.
 */
package com.bellemex.internal.managers;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.EnumMap;

/**
 * Controller class responsible for control permissions.
 * 
 * 
 */
public class WSPermissionManager {
	private Context permissionContext;
	/**
	 * Filled for every category in the constructor, so a lookup for a declared category does not
	 * return null.
	 */
	private EnumMap<PermissionCategory, Boolean> permissionMap = new EnumMap<WSPermissionManager.PermissionCategory, Boolean>(
			WSPermissionManager.PermissionCategory.class);

	/**
	 * Enum representing all possible permission categories and corresponding
	 * permissions.Categories are used because we want also to check for
	 * permission related to some permission group.
	 * 
	 * 
	 */
	public static enum PermissionCategory {
		/**
		 * A new category also needs a case in processPermissionCategory; without it, the category
		 * has no map entry.
		 */
		ESSENTIAL,STORAGE, GPS, CALENDAR, WIFI,NVA
	}

	// Permissions added to each category
	enum EssentialPermission {
		/**
		 * Constant names must match the platform permission names exactly, because checkPermission
		 * builds each permission string from the constant.
		 */
		INTERNET, READ_PHONE_STATE
	}

	enum StoragePermission {
		WRITE_EXTERNAL_STORAGE
	}

	enum GPSPermission {
		ACCESS_NETWORK_STATE, ACCESS_FINE_LOCATION
	}

	enum CalendarPermission {
		WRITE_CALENDAR, READ_CALENDAR
	}

	enum WIFIPermission {
		ACCESS_WIFI_STATE
	}
	enum NVAPermission {
		RECORD_AUDIO
	}

	public WSPermissionManager(Context context) {
		this.permissionContext = context;
		initializePermissionManager();
	}

	// starting duty of permission manager. Here we setup up permission manager.
	// We specified which permission category we are going to check and which
	// permissions belongs to those categories.
	private void initializePermissionManager() {
		// values() yields the categories in declaration order; each category costs one
		// PackageManager query per permission in its group.
		PermissionCategory[] categorys = PermissionCategory.values();
		for (PermissionCategory category : categorys) {
			processPermissionCategory(category);
		}
	}

	/*
	 * Handles permission checking for each category. At the end we store
	 * permission state into permissionMap for future use.
	 */
	private void processPermissionCategory(PermissionCategory category) {
		switch (category) {
		case ESSENTIAL:
			permissionMap.put(category, checkPermission(EssentialPermission.class));
			break;
		case STORAGE:
			permissionMap.put(category, checkPermission(StoragePermission.class));
			break;
		case GPS:
			permissionMap.put(category, checkPermission(GPSPermission.class));
			break;
		case CALENDAR:
			permissionMap.put(category, checkPermission(CalendarPermission.class));
			break;
		case WIFI:
			permissionMap.put(category, checkPermission(WIFIPermission.class));
			break;
		case NVA:
			permissionMap.put(category, checkPermission(NVAPermission.class));
			break;
		}
	}

	/*
	 * Method for checking permission for given enum enumType. All permission
	 * names must be exactly the same as they are defined in
	 * android.Manifest.permission .
	 * 
	 * @param enumType Generic enum type passed.
	 * 
	 * @return TRUE if all permission are granted, FALSE otherwise.
	 */
	private <T extends Enum<T>> Boolean checkPermission(Class<T> enumType) {
		// Starts as true, so an enum with no constants would count as granted.
		Boolean isPermissionGranted = true;
		for (T permission : enumType.getEnumConstants()) {
			// && short-circuits, so the first denied permission stops further queries in the
			// group; e.g. if ACCESS_NETWORK_STATE is denied, GPS returns FALSE without
			// ACCESS_FINE_LOCATION being checked.
			isPermissionGranted = isPermissionGranted
					&& (permissionContext.getPackageManager().checkPermission("android.permission."
							+ permission.toString(), permissionContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
		}
		return isPermissionGranted;
	}

	/**
	 * @return TRUE if all required permissions for normal library runtime are
	 *         granted, FALSE otherwise.
	 */
	public boolean isAllRequiredPermissionsGranted() {
		// STORAGE, CALENDAR and NVA are checked but not required here; each Boolean is unboxed,
		// which relies on the constructor having stored every category.
		return permissionMap.get(PermissionCategory.ESSENTIAL) && permissionMap.get(PermissionCategory.GPS)
				&& permissionMap.get(PermissionCategory.WIFI);
	}
}
