/*
 * Serves the resultItems slot of each data item as a List<ResultItem>, while AbstractResultList
 * keeps the data, the included section and any links. Items are not converted in advance; every
 * get reads the slot and points it at included.
 */
package com.talviren.android.cruiserapi.publicapi.model.result.list;

import com.talviren.android.cruiserapi.publicapi.model.ResultItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResultItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDataItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserIncluded;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserLinks;

import java.util.List;

/**
 * List of search results built from data items, each tied to the shared included section on access.
 */
public class ResultItemList extends AbstractResultList<ResultItem> implements List<ResultItem> {
    public ResultItemList(List<CruiserDataItem> data, CruiserIncluded included) {
        super(data, included);
    }

    public ResultItemList(List<CruiserDataItem> data, CruiserIncluded included, CruiserLinks links) {
        super(data, included, links);
    }

    /**
     * Null for an item of another type.
     */
    @Override
    public ResultItem get(int i) {
        CruiserResultItem item = this.data.get(i).resultItems;
        // A data item with no resultItems slot gives null and included is not set; an index
        // outside the data throws from List.get.
        if (null != item) {
            item.setIncluded(included);
        }
        return item;
    }
}
