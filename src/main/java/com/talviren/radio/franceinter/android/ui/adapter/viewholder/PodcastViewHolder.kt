/*
 * Shows one installed app, found through a ResolveInfo, as a row with its label and icon. Both are
 * read from the activity's ApplicationInfo through the context's PackageManager on every bind.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.content.pm.ResolveInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R

class PodcastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val logoPodcast: ImageView = itemView.findViewById(R.id.imgPodcastAppLogo)
    private val appNamePodcast: TextView = itemView.findViewById(R.id.textPodCastAppTitle)

    fun bindView(
        resolveInfo: ResolveInfo,
        listener: View.OnClickListener?
    ) {
        // The row carries its ResolveInfo as its tag, so the passed listener can read which app
        // the clicked view stands for.
        itemView.tag = resolveInfo
        itemView.setOnClickListener(listener)
        val packageNameOfInstalledApps = itemView.context.packageManager
        val applicationInfo = resolveInfo.activityInfo.applicationInfo
        val title = applicationInfo.loadLabel(packageNameOfInstalledApps).toString()
        val icon = applicationInfo.loadIcon(packageNameOfInstalledApps)

        appNamePodcast.text = title
        logoPodcast.setImageDrawable(icon)
    }
}
