/*
 * Response document whose data member holds one resource, as CruiserDataItem.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

/**
 * A single-resource response document.
 */
public class CruiserResponseItem extends CruiserResponse {

    public CruiserDataItem data;
}
