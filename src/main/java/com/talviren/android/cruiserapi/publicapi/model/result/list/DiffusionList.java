/*
 * Exposes the diffusions slot of each data item as a List<Diffusion>. AbstractResultList stores
 * the data, the included section and the optional links. Nothing is converted up front: each get
 * reads the slot again and attaches included to it.
 */
package com.talviren.android.cruiserapi.publicapi.model.result.list;

import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDiffusion;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDataItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserIncluded;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserLinks;

import java.util.List;

/**
 * List of diffusions built from data items, each tied to the shared included section on access.
 */
public class DiffusionList extends AbstractResultList<Diffusion> implements List<Diffusion> {
    public DiffusionList(List<CruiserDataItem> data, CruiserIncluded included) {
        super(data, included);
    }

    public DiffusionList(List<CruiserDataItem> data, CruiserIncluded included, CruiserLinks links) {
        super(data, included, links);
    }

    /**
     * Null for an item of another type.
     */
    @Override
    public Diffusion get(int i) {
        CruiserDiffusion item = this.data.get(i).diffusions;
        // An empty slot returns null without touching included, and an index outside the data
        // throws from List.get.
        if (null != item) {
            item.setIncluded(included);
        }
        return item;
    }
}
