/*
 * Offers the stations slot of each data item as a List<Station>, relying on AbstractResultList for
 * the data, the included section and optional links. A station is tied to included only when get
 * reaches it, and again on each later get of the same index.
 */
package com.talviren.android.cruiserapi.publicapi.model.result.list;

import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserStation;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDataItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserIncluded;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserLinks;

import java.util.List;

/**
 * List of stations built from data items, each tied to the shared included section on access.
 */
public class StationList extends AbstractResultList<Station> implements List<Station> {
    public StationList(List<CruiserDataItem> data, CruiserIncluded included) {
        super(data, included);
    }

    public StationList(List<CruiserDataItem> data, CruiserIncluded included, CruiserLinks links) {
        super(data, included, links);
    }

    /**
     * Null for an item of another type.
     */
    @Override
    public Station get(int i) {
        CruiserStation item = this.data.get(i).stations;
        // A data item without a station gives null with included left unset, and a bad index
        // throws from List.get.
        if (null != item) {
            item.setIncluded(included);
        }
        return item;
    }
}
