/*
 * Presents each response data item's podcast entry as a Podcast, attaching the response's included
 * block to it whenever it is read.
 */
package com.talviren.android.cruiserapi.publicapi.model.result.list;

import com.talviren.android.cruiserapi.publicapi.model.Podcast;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDataItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserIncluded;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserPodcast;

import java.util.List;

public class PodcastList extends AbstractResultList<Podcast> implements List<Podcast> {
    public PodcastList(List<CruiserDataItem> data, CruiserIncluded included) {
        super(data, included);
    }

    @Override
    public Podcast get(int i) {
        // An item without a podcast entry yields null at that index; an index out of range fails
        // inside data.get.
        CruiserPodcast podcast = this.data.get(i).podcasts;
        if (null != podcast) {
            // Done on each read, so the returned object carries this list's included block.
            podcast.setIncluded(included);
        }
        return podcast;
    }
}
