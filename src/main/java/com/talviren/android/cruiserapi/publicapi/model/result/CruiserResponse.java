/*
 * Gives every response document the included set Gson reads from "included".
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

/**
 * Base of the API's response documents; included holds the related resources the request asked
 * for with its include list.
 */
public abstract class CruiserResponse {

    public CruiserIncluded included;
}
