/*
 * Shows a play queue as a reorderable list under a toolbar with a title and close button. On
 * construction it inflates its layout and applies the appearance parsed from the context theme. It
 * then wires a QueueItemsAdapter to the RecyclerView and attaches an ItemTouchHelper, whose drags
 * begin through startDrag when the adapter calls back. Callers push data with bindQueue and
 * bindQueueTitle and register a listener used by both the close button and the adapter. They may
 * also swap the appearance later with setStyle, which reapplies colors and rebinds the adapter.
 */
package com.talviren.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talviren.player.view.binder.model.QueueAppearanceDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.extension.bind
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.extension.setAppearance
import com.talviren.player.view.extension.setTextElseGone
import com.talviren.player.view.extension.setTintColor
import com.talviren.player.view.listener.OnQueueActionListener
import com.talviren.player.view.queue.QueueItemsAdapter
import com.talviren.player.view.queue.callback.SimpleItemTouchHelperCallback
import com.talviren.player.view.queue.listener.OnStartDragListener

@Suppress("TooManyFunctions")
@SuppressLint("ClickableViewAccessibility")
internal class QueuePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnStartDragListener {

    companion object {
        private const val DEFAULT_TOOLBAR_NO_ELEVATION_DP = 0F
        private const val DEFAULT_TOOLBAR_ELEVATION_DP = 4F
    }

    /**
     * Views are looked up through the bind extension, after init has inflated the layout.
     */
    private val contentLayout: View by bind(R.id.view_queue_player_content_layout)
    private val toolbarLayout: ConstraintLayout by bind(R.id.view_queue_player_toolbar_layout)
    private val toolbarTitleTextView: TextView by bind(R.id.view_queue_player_toolbar_title_textview)
    private val toolbarCloseImageView: ImageView by bind(R.id.view_queue_player_close_imageview)
    private val queueItemsRecyclerView: RecyclerView by bind(R.id.view_queue_player_content_queue_recyclerview)

    private var actionListener: OnQueueActionListener? = null

    private var adapter: QueueItemsAdapter? = null
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Starts from the theme's style; setStyle compares against this value to skip rebinding an
     * identical appearance.
     */
    private var queueAppearance: QueueAppearanceDto = context.parseStyleDto().queueAppearance

    init {
        inflate(context, R.layout.view_player_queue, this)
        // bindStyle runs before the adapter exists, so here it only styles the background and
        // toolbar. The adapter receives the appearance through its constructor instead.
        bindStyle(queueAppearance)

        // actionListener is still null at this point; setOnActionListener later hands the listener
        // to the adapter directly.
        adapter = QueueItemsAdapter(
            queueAppearance,
            actionListener,
            onStartDragListener = this
        )

        touchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter!!))
        touchHelper.attachToRecyclerView(queueItemsRecyclerView)

        // Change animations are turned off so items updated in place are redrawn without the
        // default cross-fade.
        with(queueItemsRecyclerView) {
            setAdapter(this@QueuePlayerView.adapter)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        toolbarCloseImageView.setOnClickListener {
            actionListener?.onHideQueueClick()
        }

        // The toolbar shadow appears only while the list can still scroll up, that is, once its
        // first rows have moved under the toolbar. At the top it drops back to zero.
        queueItemsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                toolbarLayout.elevation =
                    if (!recyclerView.canScrollVertically(-1)) {
                        DEFAULT_TOOLBAR_NO_ELEVATION_DP
                    } else {
                        DEFAULT_TOOLBAR_ELEVATION_DP
                    }
            }
        })
    }

    private fun bindStyle(dto: QueueAppearanceDto) {
        with(dto) {
            setBackgroundColor(backgroundColor)
            toolbarLayout.setBackgroundColor(backgroundColor)
            toolbarTitleTextView.setAppearance(toolbarTitleTextAppearanceRes)

            toolbarCloseImageView.setTintColor(closeButtonIconColor)
            // Setting the adapter again makes the RecyclerView rebind every row with the new
            // appearance.
            adapter?.queueAppearance = dto
            queueItemsRecyclerView.setAdapter(adapter)
        }
    }

    /**
     * Called by the adapter through OnStartDragListener to start a manual drag on that row.
     */
    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    internal fun bindQueue(queueDto: QueueDto) {
        // isRunning with a listener defers setData until current item animations finish, or runs
        // it at once when none are running. This keeps new data from interrupting a running move
        // animation.
        queueItemsRecyclerView.itemAnimator?.isRunning {
            adapter?.setData(queueDto.items)
        }
    }

    internal fun bindQueueTitle(queueTitle: String) {
        toolbarTitleTextView.setTextElseGone(queueTitle)
    }

    internal fun resetListPosition() {
        queueItemsRecyclerView.scrollToPosition(0)
    }

    internal fun setContentLayoutTopMargin(topMargin: Int) {
        (contentLayout.layoutParams as LayoutParams).topMargin = topMargin
    }

    /**
     * The adapter was built without a listener, so it must receive this one explicitly for row
     * actions to reach the caller.
     */
    internal fun setOnActionListener(listener: OnQueueActionListener) {
        actionListener = listener
        adapter?.actionListener = listener
    }

    /**
     * Equal appearances are skipped so repeated calls do not rebind the whole list.
     */
    @Synchronized
    internal fun setStyle(queueAppearance: QueueAppearanceDto) {
        if (this.queueAppearance == queueAppearance) return
        this.queueAppearance = queueAppearance
        bindStyle(queueAppearance)
    }
}
