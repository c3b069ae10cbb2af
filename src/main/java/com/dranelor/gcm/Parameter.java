/*
 * Collects device, app and locale facts and turns them into a key-value map for a JSON request
 * body. The create factory fills most fields from the Context and Build. The fluent setters add
 * the device token, screen and tags afterwards, and getJsonParams emits only the fields that are
 * set.
 */
package com.dranelor.gcm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;

import com.dranelor.gcm.utils.UniqueIdentifier;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class Parameter{
	private String _appID = null;
	private String _deviceToken = null;
	private String _uuid = null;
	private Tags _tags = null;
	private String _lang = null;
	private String _timezone = null;
	private String _sdkVersion = null;
	private String _appVersion = null;
	private String _osVersion = null;
	private String _osPlatform = null;
	private String _osFlavor = null;
	private String _deviceModel = null;
	private String _screenSize = null;
	private int _screenDPI = 0;
	private String _locale = null;

	/**
	 * Builds the object from the package name and the UniqueIdentifier id, leaving the screen
	 * fields and device token unset. If the package info lookup fails, appVersion stays null and
	 * is later left out of the map.
	 */
	public static Parameter create(Context context, Tags tags){
		Parameter param = new Parameter(context.getPackageName(), UniqueIdentifier.id(context));
		param._tags = tags;
		param._lang = context.getResources().getConfiguration().locale.getLanguage();
		param._timezone = Time.getCurrentTimezone();
		param._sdkVersion = "1.1";
		try {
			param._appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		param._osVersion = String.valueOf(Build.VERSION.SDK_INT);
		param._osPlatform = "android";
		param._osFlavor = null;
		// Avoids repeating the maker in the name: a model that already starts with the
		// manufacturer is used as is, otherwise the two are joined, so maker X with model Y gives
		// "X Y".
		param._deviceModel = Build.MODEL.startsWith(Build.MANUFACTURER) ? Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL;
		param._locale = context.getResources().getConfiguration().locale.toString();
		return param;
	}

	private Parameter(String appID, String uuid) {
		this._appID = appID;
		this._uuid = uuid;
	}

	public Map<String, Object> getJsonParams(){
		// if required parameters are missing, no Jsonization
		if(_appID == null || _uuid == null){
			return null;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", this._appID);
		if(this._deviceToken != null){
			params.put("pns", this._deviceToken);
		}
		params.put("device", this._uuid);
		// Only tags whose Bundle has is_subscribed set to true are sent, by their tag_identifier
		// value. An empty Tags adds no key, but tags with none subscribed add an empty array.
		if(this._tags != null && this._tags.size() > 0){
			JSONArray array = new JSONArray();
			for(Bundle t : this._tags){
				if (t.getBoolean("is_subscribed")){
					array.put(t.get("tag_identifier"));
				}
			}
			params.put("tags", array);
		}
		if(_lang != null){
			params.put("lang", _lang);
		}
		if(_timezone != null){
			params.put("tzid", _timezone);
		}
		if(_sdkVersion != null){
			params.put("cpsvers", _sdkVersion);
		}
		if(_appVersion != null){
			params.put("appvers", _appVersion);
		}
		if(_osVersion != null){
			params.put("osvers", _osVersion);
		}
		if(_osPlatform != null){
			params.put("osplatform", _osPlatform);
		}
		if(_osFlavor != null){
			params.put("osflavor", _osFlavor);
		}
		if(_deviceModel != null){
			params.put("device_model", _deviceModel);
		}
		if(_screenSize != null){
			params.put("screen_size", _screenSize);
		}
		// Zero, the default, and negative values mean unknown and are left out.
		if(_screenDPI > 0){
			params.put("screen_dpi", _screenDPI);
		}
		if(_locale != null){
			params.put("locale", _locale);
		}

		return params;
	}

	@Override
	public Parameter clone(){
		// Copies each field, but the Tags object is shared rather than duplicated, so later
		// changes to it affect both copies.
		Parameter param = new Parameter(_appID, _uuid);
		param._deviceToken = this._deviceToken;
		param._tags = this._tags;
		param._lang = this._lang;
		param._timezone = this._timezone;
		param._sdkVersion = this._sdkVersion;
		param._appVersion = this._appVersion;
		param._osVersion = this._osVersion;
		param._osPlatform = this._osPlatform;
		param._osFlavor = this._osFlavor;
		param._deviceModel = this._deviceModel;
		param._screenSize = this._screenSize;
		param._screenDPI = this._screenDPI;
		param._locale = this._locale;
		return param;
	}

	public Parameter setDeviceToken(String deviceToken) {
		this._deviceToken = deviceToken;
		return this;
	}

	public Parameter setScreenSize(int width, int height){
		// Stores the size as text, so 1080 and 1920 give "1080x1920".
		this._screenSize = width + "x" + height;
		return this;
	}

	public Parameter setScreenDPI(int dpi){
		this._screenDPI = dpi;
		return this;
	}
	
	public Parameter setTags(Tags tags){
		this._tags= tags;
		return this;
	}
}
