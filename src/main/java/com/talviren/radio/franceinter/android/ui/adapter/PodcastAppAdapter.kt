/*
 * Lists the apps given as ResolveInfo entries and, when one is tapped, posts an
 * OpenPodcastAppEvent on the EventBus. The event carries the shared openPodcastApp intent and the
 * tapped app. One click listener serves all rows and reads the chosen app from the clicked view's
 * tag; the adapter launches nothing itself.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.PodcastViewHolder

import org.greenrobot.eventbus.EventBus

class PodcastAppAdapter(
    private val eventBus: EventBus,
    private val resolveInfos: List<ResolveInfo>,
    private val openPodcastApp: Intent
) : RecyclerView.Adapter<PodcastViewHolder>() {

    /**
     * Posts nothing when the tag is missing or is not a ResolveInfo, so a click has effect only if
     * the bound view carries its entry as the tag.
     */
    private val onPodcastItemClickListener = View.OnClickListener { v ->
        if (v.tag != null &&
            v.tag is ResolveInfo
        ) {
            eventBus.post(OpenPodcastAppEvent(openPodcastApp, v.tag as ResolveInfo))
        }
    }

    class OpenPodcastAppEvent(
        val openPodcastApp: Intent,
        val resolveInfo: ResolveInfo
    ) : AbstractBaseEvent()

    override fun getItemCount(): Int {
        return resolveInfos.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PodcastViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_view_podcast_app, viewGroup, false)
        return PodcastViewHolder(view)
    }

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        // A position past the end of the list leaves the holder unbound.
        if (position < resolveInfos.size) {
            holder.bindView(resolveInfos[position], onPodcastItemClickListener)
        }
    }
}
