/*
 * Holds the subscribable tags as a list of Bundles, each with an identifier, a name and a
 * subscribed flag, and stores them as a JSON array in the app-private file named tags. readTags
 * rebuilds the list from that file and falls back to an empty list. saveTags overwrites the file,
 * and modifySubscriptionToTag changes one flag and saves at once.
 */
package com.dranelor.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tags extends ArrayList<Bundle> {
	
	private static final long serialVersionUID = -1417594252117507795L;

	public static final String ID_KEY  = "tag_identifier";
	public static final String NAME_KEY  = "tag_name";
	public static final String IS_SUBSCRIBED_KEY  = "is_subscribed";
	
	public static final String CONTENT_KEY  = "content";
	public static final String MESSAGE_KEY  = "message";
	public static final String PAYLOAD_KEY  = "payload";
	
	public Tags() {
		super();
	}
	
	/**
	 * Only the first bundle with a matching identifier changes; the file is rewritten even when
	 * none matches.
	 */
	public void modifySubscriptionToTag(Context context, String identifier , boolean value) {
		
		for(Bundle bundle:this) {
			if (identifier.equals(bundle.getString(Tags.ID_KEY))) {
				bundle.putBoolean(Tags.IS_SUBSCRIBED_KEY, value);
				break;
			}
		}
		
		saveTags(context);
	}

	
	
	/*******************************************************************************************************************************
	 * 
	 * static
	 * 
	 *******************************************************************************************************************************/
	private static JSONArray arrayListOfBundleTojsonArray(ArrayList<Bundle> arrayList) {

		// Only the three tag keys are written; a bundle without the subscribed flag is saved as
		// false.
		JSONArray jsonArray = new JSONArray();

		for (int i = 0; i < arrayList.size(); i++) {
			JSONObject jsonObject = new JSONObject();
			Bundle bundle = arrayList.get(i);

			try {
				jsonObject.put(ID_KEY, bundle.getString(ID_KEY));
				jsonObject.put(NAME_KEY, bundle.getString(NAME_KEY));
				jsonObject.put(IS_SUBSCRIBED_KEY, bundle.getBoolean(IS_SUBSCRIBED_KEY));

			} catch (JSONException e) {
				e.printStackTrace();
			}

			jsonArray.put(jsonObject);
		}

		return jsonArray;
	}
	
	private static Tags jsonArrayToArrayListOfBundle(JSONArray jsonArray) {

		Tags tags = new Tags();

		for (int i = 0; i < jsonArray.length(); i++) {

			try {
				// An entry missing any of the three keys is skipped, and the remaining entries are
				// still read.
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				Bundle bundle = new Bundle();

				bundle.putString(ID_KEY, jsonObject.getString(ID_KEY));
				bundle.putString(NAME_KEY, jsonObject.getString(NAME_KEY));
				bundle.putBoolean(IS_SUBSCRIBED_KEY, jsonObject.getBoolean(IS_SUBSCRIBED_KEY));

				tags.add(bundle);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return tags;
	}
	
	public static Tags readTags(Context context) {
		
		FileInputStream fileInputStream = null;
		String result = new String();
		byte[] buffer = new byte[1024];
		JSONArray jsonArray = null;

		try {
			fileInputStream = context.openFileInput("tags");
			// An empty file yields an empty list without parsing.
			if (fileInputStream.available() == 0) {
				return new Tags();
			}
			int read;
			while (-1 != (read = fileInputStream.read(buffer, 0, buffer.length))) {
				// Each chunk of up to 1024 bytes is decoded and appended to the text.
				result = result + new String(buffer, 0, read);
			}
			fileInputStream.close();

			jsonArray = new JSONArray(result);
			
		} catch (FileNotFoundException e1) {
			// A missing, unreadable or malformed file gives an empty list in every case, so
			// callers never get null.
			return new Tags();
		} catch (IOException e) {
			e.printStackTrace();
			return new Tags();
		} catch (JSONException e) {
			return new Tags();
		}
		
		// This line is only reached once jsonArray has been parsed.
		return Tags.jsonArrayToArrayListOfBundle(jsonArray);
	}
	
	public void saveTags(Context context) {
		FileOutputStream fileOutputStream;
		try {
			// MODE_PRIVATE replaces the previous content. Write errors are only logged and leave
			// the in-memory list as it is.
			fileOutputStream = context.openFileOutput("tags", Context.MODE_PRIVATE);
			fileOutputStream.write(Tags.arrayListOfBundleTojsonArray(this).toString().getBytes());
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
