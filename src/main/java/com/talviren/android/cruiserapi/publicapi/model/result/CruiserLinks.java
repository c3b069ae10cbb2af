/*
 * Holds the previous and next page paths; Gson leaves either null when absent.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

/**
 * Pagination links of a list response: API paths, possibly starting with the version ("/v1/...").
 */
public class CruiserLinks {

    public String prev;
    public String next;
}
