/*
 * Stores and reads timestamps as epoch milliseconds in a private shared-preferences file, under
 * keys the caller chooses. init must run after mContext is set and before any accessor, because
 * every accessor goes through mPreferences.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class LastModifiedManager {
	
	private static final String NAME = "LastModifiedManager";
	
	private SharedPreferences mPreferences;
	
	protected Context mContext;
	
	protected void init() {
		mPreferences = mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
	}
	
	public void setDate(String key, Date value) {
		setDate(key, value.getTime());
	}
	
	public void setDate(String key, long value) {
		mPreferences.edit().putLong(key, value).commit();
	}
	
	public long getDateLong(String key) {
		return mPreferences.getLong(key, 0);
	}
	
	public Date getDate(String key) {
		long result = getDateLong(key);
		// A stored 0 and a missing key both read as 0, so both come back as null.
		return (result == 0) ? null : new Date(result); 
	}
	
}
