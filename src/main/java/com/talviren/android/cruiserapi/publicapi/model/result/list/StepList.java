/*
 * Reads the steps slot of each data item as a List<Step>, with AbstractResultList keeping the
 * data, the included section and any links. get attaches the list's included section every time it
 * returns a step.
 */
package com.talviren.android.cruiserapi.publicapi.model.result.list;

import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserStep;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDataItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserIncluded;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserLinks;

import java.util.List;

/**
 * List of steps built from data items, each tied to the shared included section on access.
 */
public class StepList extends AbstractResultList<Step> implements List<Step> {
    public StepList(List<CruiserDataItem> data, CruiserIncluded included) {
        super(data, included);
    }

    public StepList(List<CruiserDataItem> data, CruiserIncluded included, CruiserLinks links) {
        super(data, included, links);
    }

    /**
     * Null for an item of another type.
     */
    @Override
    public Step get(int i) {
        CruiserStep item = this.data.get(i).steps;
        // A null slot is returned as null without setIncluded, and an index outside the data
        // throws from List.get.
        if (null != item) {
            item.setIncluded(included);
        }
        return item;
    }
}
