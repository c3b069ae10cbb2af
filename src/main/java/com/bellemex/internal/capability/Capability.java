/*
 * Base for capabilities that are granted when the app holds an Android permission and the
 * subclass's extra conditions also hold.
 */
package com.bellemex.internal.capability;

import android.content.Context;
import android.content.pm.PackageManager;

abstract class Capability {
	private int Id;
	private String mapName;
	public boolean isPermitted(Context context) {
		// The permission name is "android.permission." plus the map name. Extra conditions are
		// evaluated only once that permission is granted.
		return context.getPackageManager().checkPermission("android.permission." + getMapName(), context.getPackageName()) == PackageManager.PERMISSION_GRANTED && isExtraConditionsSatisfied(context);
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getMapName() {
		return mapName;
	}
	public void setMapName(String mapName) {
		this.mapName = mapName;
	}
	public abstract boolean isExtraConditionsSatisfied(Context context) ;
}
