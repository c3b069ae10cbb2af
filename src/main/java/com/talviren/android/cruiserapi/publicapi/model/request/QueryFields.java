/*
 * Builds sparse-fieldset query parameters, one key per supported model class in the form
 * fields[name], each holding a comma-joined list of field names. A caller gets an instance from
 * get() and chains add() calls, which append to any value already stored for the same class. The
 * caller then reads queryMap directly, or one value through getByClass. Both add and getByClass go
 * through getFieldsQueryNameForClass, so a class outside its seven recognized types is silently
 * ignored.
 */
package com.talviren.android.cruiserapi.publicapi.model.request;

import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.Manifestation;
import com.talviren.android.cruiserapi.publicapi.model.Personality;
import com.talviren.android.cruiserapi.publicapi.model.ResultItem;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.android.cruiserapi.publicapi.model.Track;

import java.util.HashMap;
import java.util.Map;

public class QueryFields {


	/**
	 * The %s takes the resource name, so Track.class becomes "fields[tracks]". Personality alone
	 * uses the singular "personality".
	 */
	private static final String FIELDS_QUERY_NAME_PATTERN = "fields[%s]";
	private static final String FIELDS_QUERY_VALUE_SEPARATOR = ",";

	/**
	 * Public and mutable. Being a HashMap, its iteration order over classes is undefined.
	 */
	public final Map<String, String> queryMap = new HashMap<String, String>();


	public static QueryFields get() {
		return new QueryFields();
	}


	/**
	 * Private, so instances come only from get().
	 */
	private QueryFields() {
		super();

	}

	/**
	 * Add some fields to the query
	 */
	public QueryFields add(Class<?> baseEntityClass, String... fields) {
		// A null class, null varargs or zero fields leave the map unchanged but still return this,
		// so chaining continues.
		if (baseEntityClass != null && fields != null && fields.length != 0) {
			final String queryName = getFieldsQueryNameForClass(baseEntityClass);
			if (queryName == null)
				return this;
			// Starting from the stored value makes repeated calls accumulate. Duplicates are kept,
			// so adding "id" twice to Show.class gives "id,id".
			String currentValue = "";
			if (queryMap.containsKey(queryName))
				currentValue += queryMap.get(queryName);

			for (String field : fields) {
				// Null and blank entries are skipped, and kept entries are trimmed. The separator
				// goes in only after existing text, so add(Track.class, " title", "", "id") yields
				// "title,id".
				if (field != null && field.trim().length() != 0) {
					if (currentValue.length() > 0)
						currentValue += FIELDS_QUERY_VALUE_SEPARATOR;
					currentValue += field.trim();
				}
			}
			// If every field was blank and nothing was stored before, the key is still stored with
			// an empty string.
			queryMap.put(queryName, currentValue);
		}
		return this;
	}

	/**
	 * The comma-joined fields added for a class, or null when none were added or the class has no
	 * mapping.
	 */
	public String getByClass(Class<?> baseEntityClass) {
		final String queryName = getFieldsQueryNameForClass(baseEntityClass);
		// Null means an unmapped class or one never added. An empty string is possible through the
		// blank-field case above.
		return queryName == null ? null : queryMap.get(queryName);
	}

	/**
	 * Convert a base entity class to its query name
	 */
	private String getFieldsQueryNameForClass(Class<?> baseEntityClass) {
		// Class identity comparison, so subclasses of these models are not matched and get null.
		if (baseEntityClass == Step.class) {
			return String.format(FIELDS_QUERY_NAME_PATTERN, "steps");
		} else if (baseEntityClass == Diffusion.class) {
			return String.format(FIELDS_QUERY_NAME_PATTERN, "diffusions");
		} else if (baseEntityClass == Show.class) {
			return String.format(FIELDS_QUERY_NAME_PATTERN, "shows");
		} else if (baseEntityClass == Personality.class) {
			return String.format(FIELDS_QUERY_NAME_PATTERN, "personality");
		} else if (baseEntityClass == Track.class) {
			return String.format(FIELDS_QUERY_NAME_PATTERN, "tracks");
		} else if (baseEntityClass == ResultItem.class) {
			return String.format(FIELDS_QUERY_NAME_PATTERN, "resultItems");
		} else if (baseEntityClass == Manifestation.class) {
			return String.format(FIELDS_QUERY_NAME_PATTERN, "manifestations");
		}

		return null;
	}
}
