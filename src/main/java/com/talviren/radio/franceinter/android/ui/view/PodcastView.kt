/*
 * Inflates a header card that shows a podcast cover, an optional title, a grid of apps that can
 * open an RSS feed and, when the RF podcast app is absent, a tappable install banner. The
 * constructor inflates the layout and binds the child views once. The caller then fills the card
 * through setCover, setTitle and loadPodcastApps. The install listener must be passed to
 * setOnPodcastInstallationClickListener before checkRFPodcastOnDevice runs, because that method
 * reads the lateinit field whenever the app is not installed.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.content.pm.ResolveInfo
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.ui.adapter.PodcastAppAdapter
import com.talviren.radio.franceinter.android.ui.utils.PodcastUtils
import org.greenrobot.eventbus.EventBus

class PodcastView(context: Context) : RelativeLayout(context) {


    private lateinit var availablePodcastAppsRecyclerView: RecyclerView

    private lateinit var coverImageView: ImageView

    private lateinit var installRFPodcastLayout: View

    /**
     * Held until checkRFPodcastOnDevice attaches it to the install banner; reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onPodcastInstallationClickListener: OnClickListener

    private lateinit var titleTextView: TextView

    init {
        init(context)
    }

    private fun findViews(view: View) {
        coverImageView = view.findViewById(R.id.imgPodcastApp)
        titleTextView = view.findViewById(R.id.textPodCastAppTitle)
        availablePodcastAppsRecyclerView = view.findViewById(R.id.recyclerviewPodcastApp)
        installRFPodcastLayout = view.findViewById(R.id.layoutInstallRFPodcast)
    }

    private fun init(context: Context) {
        // Inflating with this as root attaches the layout to this view, so findViews can search
        // the returned view for the children.
        val view = inflate(context, R.layout.view_podcast_app, this)
        findViews(view)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.color.rfPodcastInstallBackground)
    }

    /**
     * Checks installation again on each call, so a later call hides the banner once the app is
     * present.
     */
    fun checkRFPodcastOnDevice(context: Context) {
        if (PodcastUtils.isRFPodcastInstalled(context)) {
            installRFPodcastLayout.visibility = GONE
        } else {
            installRFPodcastLayout.setOnClickListener(onPodcastInstallationClickListener)
            installRFPodcastLayout.visibility = VISIBLE
        }
    }

    fun loadPodcastApps(context: Context, eventBus: EventBus, rssUri: String) {
        // The RF entry is resolved separately from the other apps so it can be placed at the head
        // of the list below.
        val resolveRFInfo: ResolveInfo? = (if (PodcastUtils.isRFPodcastInstalled(context))
            PodcastUtils.getRFPodcastResolveInfo(context)
        else null)

        val podcastApps = PodcastUtils.getInstalledPodcastApps(context, rssUri)

        // Reuses the list held by the result, or creates an empty one and stores it back, so the
        // RF entry added below lands in the same list the result holds.
        val podcastList = podcastApps.resolveInfos ?: ArrayList<ResolveInfo>().also { podcastApps.resolveInfos = it }

        if (resolveRFInfo != null) {
            // Index 0 puts the RF app first: with three other apps, the grid shows RF and then the
            // three in their returned order.
            podcastList.add(0, resolveRFInfo)
        }

        // With no apps, the adapter and layout manager are left as they were.
        if (podcastList.isNotEmpty()) {
            val adapter = PodcastAppAdapter(
                        eventBus,
                        podcastList,
                        podcastApps.intent
                )

            availablePodcastAppsRecyclerView.adapter = adapter

            // Four columns, so six apps fill one full row and two cells of a second row.
            availablePodcastAppsRecyclerView.layoutManager = GridLayoutManager(context, GRID_LAYOUT_SPAN, GridLayoutManager.VERTICAL, false)
        }
    }

    fun setCover(cover: String?) {
        val resources = resources
        val size = resources.getDimensionPixelSize(R.dimen.podcast_view_header_height)
        (if (!TextUtils.isEmpty(cover)) {
            Glide.with(this)
                .load(cover)
                .override(size, size)
        } else {
            Glide
                .with(this)
                .load(PlaceHolderResIds.random.squareSmallResId)
                .override(size, size)
        }).into(coverImageView)
    }

    fun setOnPodcastInstallationClickListener(onPodcastInstallationClickListener: OnClickListener) {
        this.onPodcastInstallationClickListener = onPodcastInstallationClickListener
    }

    /**
     * A null or empty title hides the view so it takes no space.
     */
    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            titleTextView.text = title
            titleTextView.visibility = VISIBLE
        } else {
            titleTextView.visibility = GONE
        }
    }


    companion object {
        private const val GRID_LAYOUT_SPAN = 4
    }
}
