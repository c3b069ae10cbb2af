/*
 * Static-only helper: the private constructor blocks instances. getMapQuery turns an operator, a
 * key constant and values into a map with at most one entry, ready to merge into request query
 * parameters.
 */
package com.talviren.android.cruiserapi.publicapi.model.request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds operator filters for the query map, e.g. getMapQuery(OR_PARAM, STATION, ["1", "2"]) gives
 * {"filter[or][station]": "1,2"}: an item matches when its field holds any of the values.
 */
public final class ReqOperator {

    public static final String OR_PARAM = "or";

    private static final String FILTER_QUERY_NAME_PATTERN = "filter[%s][%s]";
    private static final String VALUE_SEPARATOR = ",";

    public enum KeyReqOperator {
        STATION("station"),
        ANY_RELATION("anyRelation");

        public final String value;

        KeyReqOperator(String value) {
            this.value = value;
        }
    }

    private ReqOperator() {
    }

    /**
     * A null or empty value list gives an empty map, so no filter is sent.
     */
    public static Map<String, String> getMapQuery(String operator, KeyReqOperator key, List<String> values) {
        // LinkedHashMap keeps insertion order, though at most one entry is ever added.
        Map<String, String> map = new LinkedHashMap<>();
        if (values == null || values.isEmpty()) {
            return map;
        }
        // Values are joined as given, with no escaping or de-duplication: ["a", "a"] becomes
        // "a,a", and a null element becomes the text null.
        map.put(String.format(FILTER_QUERY_NAME_PATTERN, operator, key.value), String.join(VALUE_SEPARATOR, values));
        return map;
    }
}
