/*
 * Response document holding a list of resources plus the pagination links Gson reads.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import java.util.List;

/**
 * A list response document, with the links to its previous and next pages.
 */
public class CruiserResponseList extends CruiserResponse {

    public List<CruiserDataItem> data;
    public CruiserLinks links;
}
