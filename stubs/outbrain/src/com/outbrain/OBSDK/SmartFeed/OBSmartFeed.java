// Stand-in for the content-recommendation SDK's feed (not served by any registry; a recommendation
// service is not rebuilt): with no service behind it, the feed for a page stays empty.
package com.outbrain.OBSDK.SmartFeed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.outbrain.OBSDK.Entities.OBRecommendation;

import java.util.ArrayList;
import java.util.List;

public class OBSmartFeed {
    private final String url;
    private final String widgetId;
    private final RecyclerView recyclerView;
    private final OBSmartFeedListener listener;
    private final List<OBRecommendation> recommendations = new ArrayList<>();
    private boolean darkMode;
    private boolean started;

    public OBSmartFeed(String url, String widgetId, RecyclerView recyclerView, OBSmartFeedListener listener) {
        this.url = url;
        this.widgetId = widgetId;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    /** Asks for the page's recommendations; the stand-in has none to add. */
    public void start() {
        started = true;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getSmartFeedItemCount() {
        // The count stays 0 because the list is never filled here, while the SDK counts the
        // recommendations it has fetched for the page.
        return recommendations.size();
    }

    public int getItemViewType(int position, int offset) {
        return 0;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int offset) {
        OBRecommendation recommendation = recommendations.get(position - offset);
        holder.itemView.setOnClickListener(v -> listener.userTappedOnRecommendation(recommendation));
    }
}
