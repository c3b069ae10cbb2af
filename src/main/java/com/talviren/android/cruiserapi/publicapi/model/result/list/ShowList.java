/*
 * Makes the shows slot of each data item readable as a List<Show>, with AbstractResultList holding
 * the data, the included section and the optional links. Each get reads the slot again and
 * attaches included before returning it.
 */
package com.talviren.android.cruiserapi.publicapi.model.result.list;

import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserShow;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDataItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserIncluded;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserLinks;

import java.util.List;

/**
 * List of shows built from data items, each tied to the shared included section on access.
 */
public class ShowList extends AbstractResultList<Show> implements List<Show> {
    public ShowList(List<CruiserDataItem> data, CruiserIncluded included) {
        super(data, included);
    }

    public ShowList(List<CruiserDataItem> data, CruiserIncluded included, CruiserLinks links) {
        super(data, included, links);
    }

    /**
     * Null for an item of another type.
     */
    @Override
    public Show get(int i) {
        CruiserShow item = this.data.get(i).shows;
        // A null slot skips setIncluded and comes back as null, and an index past the data throws
        // from List.get.
        if (null != item) {
            item.setIncluded(included);
        }
        return item;
    }
}
