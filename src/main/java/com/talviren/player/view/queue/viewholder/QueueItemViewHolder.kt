/*
 * Fills one playable queue row. The constructor applies colours, text appearances and a click
 * listener once from queueAppearance, and bind fills in the texts, right icon, artwork and drag
 * handle for each item. At the end of bind, the row's media browser id is stored as a view tag.
 * The click listener reads that tag back, and so do the adapter's swipe and drop callbacks.
 * onItemSelected and onItemClear raise and lower the row during a drag, and
 * LooperAnimationCallback restarts an animated right icon each time its animation ends.
 */
package com.talviren.player.view.queue.viewholder

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.talviren.player.view.R
import com.talviren.player.view.binder.model.QueueAppearanceDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.extension.getQueueItemMediaBrowserIdTag
import com.talviren.player.view.extension.setDrawableElseGone
import com.talviren.player.view.extension.setAppearance
import com.talviren.player.view.extension.setTextElseGone
import com.talviren.player.view.extension.setTextViewDrawableColor
import com.talviren.player.view.extension.setQueueItemMediaBrowserIdTag
import com.talviren.player.view.extension.setTintColor
import com.talviren.player.view.listener.OnQueueActionListener
import com.talviren.player.view.queue.listener.ItemTouchHelperViewHolder
import com.talviren.player.view.queue.listener.OnStartDragListener
import com.talviren.player.view.utils.setExtendedViewTouchableArea

/**
 * Queue item view holder.
 * It takes care of populating item views with data.
 *
 * @param queueAppearance appearance configuration of the queue
 * @param onStartDragListener used to start drag and drop.
 */
@SuppressLint("ClickableViewAccessibility")
internal class QueueItemViewHolder(
    private val queueAppearance: QueueAppearanceDto,
    private val onStartDragListener: OnStartDragListener,
    private val actionListener: OnQueueActionListener?,
    itemView: View
) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {

    private val backgroundSwipeToDeleteLayout =
        itemView.findViewById<FrameLayout>(R.id.queue_item_background_framelayout)
    private val artImageView = itemView.findViewById<ImageView>(R.id.queue_item_art_imageview)
    private val titleTextView = itemView.findViewById<TextView>(R.id.queue_item_title_textview)
    private val subtitleTextView = itemView.findViewById<TextView>(R.id.queue_item_subtitle_textview)
    private val rightTextView = itemView.findViewById<TextView>(R.id.queue_item_right_textview)
    private val rightImageView = itemView.findViewById<ImageView>(R.id.queue_item_right_imageview)
    private val deleteTextView = itemView.findViewById<TextView>(R.id.queue_item_delete_textview)
    private val separatorImageView: ImageView = itemView.findViewById(R.id.queue_item_separator)
    /**
     * Lazy, so the Handler and callback are created by the first bind that reaches start or stop.
     * Each holder has its own looper, which tracks one drawable at a time.
     */
    private val animatorLooper by lazy { LooperAnimationCallback() }

    val foregroundLayout: ConstraintLayout =
        itemView.findViewById(R.id.queue_item_foreground_constraintlayout)
    var isItemSwipeable = false
    var isItemPersisted = false

    /**
     * These settings run once per holder and hold across every rebind. bind later replaces only
     * the title appearance.
     */
    init {
        backgroundSwipeToDeleteLayout.setBackgroundColor(
            queueAppearance.backgroundSwipeToDeleteColor
        )
        foregroundLayout.setBackgroundColor(
            queueAppearance.backgroundColor
        )
        separatorImageView.setBackgroundColor(
            queueAppearance.queueItemSeparatorIconColor
        )
        titleTextView.setAppearance(
            queueAppearance.queueItemTitleTextAppearanceRes
        )
        subtitleTextView.setAppearance(
            queueAppearance.queueItemSubTitleTextAppearanceRes
        )
        rightTextView.setAppearance(
            queueAppearance.queueItemSubTitleTextAppearanceRes
        )
        // This is applied after setAppearance, so it replaces whatever text colour the subtitle
        // appearance sets for the right label.
        rightTextView.setTextColor(
            queueAppearance.queueItemRightLabelColor
        )
        rightTextView.setTextViewDrawableColor(
            queueAppearance.queueItemRightIconAnimatedColor
        )
        // Enlarges the right icon's touch area by RIGHT_IMAGE_VIEW_ALL_SIDE_DP_EXTENSION (10) on
        // every side, making the drag handle set up in bind easier to hit.
        rightImageView.setExtendedViewTouchableArea(
            RIGHT_IMAGE_VIEW_ALL_SIDE_DP_EXTENSION,
            RIGHT_IMAGE_VIEW_ALL_SIDE_DP_EXTENSION,
            RIGHT_IMAGE_VIEW_ALL_SIDE_DP_EXTENSION,
            RIGHT_IMAGE_VIEW_ALL_SIDE_DP_EXTENSION
        )
        rightImageView.setTintColor(
            queueAppearance.queueItemRightIconColor
        )
        deleteTextView.setAppearance(
            queueAppearance.queueItemDeleteTextAppearanceRes
        )

        // The tag is read at click time, so a click reports the id from the latest bind. A view
        // without a tag reports nothing.
        itemView.setOnClickListener { view ->
            view.getQueueItemMediaBrowserIdTag()?.let { mediaId ->
                actionListener?.onQueueItemClick(mediaId)
            }
        }
    }

    /**
     * Whether the drawable is an animated vector whose animation can be looped.
     */
    private fun shouldAnimate(drawable: Drawable): Boolean =
        drawable is AnimatedVectorDrawableCompat

    fun bind(dto: QueueDto.ItemDto.Item) {
        // setOnClickListener in init already made the view clickable. This assignment runs on
        // every bind, so it decides whether this particular row responds to taps.
        itemView.isClickable = dto.isClickable

        with(dto) {
            isItemSwipeable = isSwipeableToDelete
            isItemPersisted = isPersisted

            // Displays the title and changes appearance if the item is highlighted.
            titleTextView.setTextElseGone(title)
            // The highlight follows isClickable: a clickable item gets
            // queueItemTitleHighlightedTextAppearanceRes, and any other item gets the normal title
            // appearance.
            titleTextView.setAppearance(
                if (isClickable) {
                    queueAppearance.queueItemTitleHighlightedTextAppearanceRes
                } else {
                    queueAppearance.queueItemTitleTextAppearanceRes
                }
            )

            subtitleTextView.setTextElseGone(subtitle)
            // The tint is applied to the item's drawable before it is placed in either view, so
            // both display modes show queueItemRightIconColor.
            rightIconDrawable?.setTint(queueAppearance.queueItemRightIconColor)
            // With a non-empty label, the icon is drawn above the text as a top compound drawable
            // and the image view is hidden. With a null or empty label, the icon goes into the
            // image view and the label is hidden.
            if (!rightIconText.isNullOrEmpty()) {
                rightTextView.setTextElseGone(rightIconText)
                rightTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    rightIconDrawable,
                    null,
                    null
                )
                rightImageView.visibility = View.GONE
            } else {
                rightImageView.setDrawableElseGone(rightIconDrawable)
                rightTextView.visibility = View.GONE
            }

            // Loops the icon animation if its drawable is an animated vector, otherwise stops looping.
            if (rightIconDrawable?.let { shouldAnimate(it) } == true) {
                animatorLooper.start(rightIconDrawable)
            } else {
                // Stopping clears pending restarts and the callback, so a recycled row no longer
                // loops the icon from its previous item.
                animatorLooper.stop()
            }

            // INVISIBLE keeps the separator's layout space, so hiding it does not change the row's
            // height.
            separatorImageView.visibility = if (showSeparator) View.VISIBLE else View.INVISIBLE
            // Glide ties the request to the view's context. A new load into the same ImageView
            // replaces the earlier request for a recycled row.
            Glide.with(itemView.context)
                .load(artUri)
                .into(artImageView)

            // Performs initial dragging binding.
            if (isDraggable) {
                // When isDraggable is false, the listener from an earlier bind is cleared below.
                // Returning false lets the touch continue on to normal handling after the drag
                // starts.
                rightImageView.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Starts the drag as soon as a finger touches the handle, without waiting
                        // for a long press.
                        onStartDragListener.startDrag(this@QueueItemViewHolder)
                    }
                    false
                }
            } else {
                rightImageView.setOnTouchListener(null)
            }

            // Tags the view with the media id used by the click, move and delete callbacks.
            itemView.setQueueItemMediaBrowserIdTag(mediaBrowserId)
        }
    }

    /**
     * Called when the current item has been cleared.
     */
    override fun onItemClear() {
        // Puts the row back at elevation 0 and shows the separator again once the drag or swipe
        // interaction ends.
        itemView.translationZ = DEFAULT_ITEM_WITHOUT_TRANSLATION_Z
        separatorImageView.visibility = View.VISIBLE
    }

    /**
     * Called when the current item is selected.
     */
    override fun onItemSelected() {
        // Raises the row to translationZ 10 while it is held, so it draws above neighbouring rows,
        // and hides its separator line.
        itemView.translationZ = DEFAULT_ITEM_WITH_TRANSLATION_Z
        separatorImageView.visibility = View.INVISIBLE
    }

    /**
     * Utility class which performs looping on animated drawable.
     * After creating an instance invoke [start] method to start looping and [stop] to end looping.
     */
    internal class LooperAnimationCallback : Animatable2Compat.AnimationCallback() {
        /**
         * The handler runs on the main looper. Restarts are posted rather than called inside
         * onAnimationEnd, so the end callback returns before the animation starts again.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var drawable: AnimatedVectorDrawableCompat? = null

        /**
         * The argument is ignored and the stored drawable is restarted. After stop the field is
         * null, so any restart that still runs does nothing.
         */
        override fun onAnimationEnd(d: Drawable?) {
            handler.post { drawable?.start() }
        }

        /**
         * Set a drawable and begin looping.
         */
        fun start(d: Drawable?) {
            // A null or non-animated drawable leaves the field null, so nothing is registered and
            // no looping starts.
            drawable = d as? AnimatedVectorDrawableCompat

            drawable?.registerAnimationCallback(this)
            drawable?.start()
        }

        /**
         * Reset looping and remove animation callback.
         */
        fun stop() {
            // Passing null removes every pending restart posted on this handler.
            handler.removeCallbacksAndMessages(null)
            drawable?.unregisterAnimationCallback(this)
            drawable = null
        }
    }

    companion object {
        /**
         * These are the elevation values a row uses while idle and while selected for dragging.
         */
        private const val DEFAULT_ITEM_WITHOUT_TRANSLATION_Z = 0f
        private const val DEFAULT_ITEM_WITH_TRANSLATION_Z = 10f
        private const val RIGHT_IMAGE_VIEW_ALL_SIDE_DP_EXTENSION = 10
    }
}
