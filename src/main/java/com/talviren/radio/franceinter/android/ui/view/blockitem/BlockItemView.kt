/*
 * A base row view: init inflates the subclass's layoutResId into this FrameLayout and then looks
 * up the shared cover, title, date and clickable views. Subclasses supply the layout, placeholder
 * and cover preset and implement bindValue. populateDate formats a start time according to an
 * ItemFormattingType.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BlockItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * init is declared above the findViewById properties, and Kotlin runs initializers in
     * declaration order, so the views exist before the lookups below run.
     */
    init {
        inflate(context, layoutResId, this)
        // Each row spans the parent's width and wraps its content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**  Call this function to bind each attribute*/
    abstract fun bindValue(actuality: ActualityDto?, itemFormattingType: ItemFormattingType, externalApiBaseUrl: String)

    @get:LayoutRes
    abstract val layoutResId: Int

    abstract val placeHolderResId: Int

    abstract val coverPreset: PicturePreset

    val clickableLayout: View = findViewById(R.id.block_item_clickable_layout)
    /**
     * Open so a subclass can point the cover at another view.
     */
    open val coverImageView: ImageView = findViewById(R.id.block_item_cover_imageview)
    protected val titleTextView: TextView = findViewById(R.id.block_item_title_textview)
    private val dateTextView: TextView = findViewById(R.id.block_item_date_textview)

    /**
     * The date is shown only when the type allows it and startMillis is positive; null or 0 hides
     * it.
     */
    fun populateDate(startMillis: Long?, itemFormattingType: ItemFormattingType) {
        dateTextView.apply {
            if (itemFormattingType.isDateVisible && startMillis != null && startMillis > 0) {
                val date = Date(startMillis)
                // A new formatter is built on each call from the type's pattern, with the French
                // locale and the default time zone.
                val dateFormat = SimpleDateFormat(context.getString(itemFormattingType.dateFormatResId), Locale.FRANCE)
                // The formatted date gets its first letter capitalized and is then substituted
                // into the dateResId template.
                text = String.format(context.getString(itemFormattingType.dateResId), dateFormat.format(date).capitalizeFirstLetter())
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
    }

    fun setOnItemClickListener(clickListener: OnClickListener?) = clickableLayout.setOnClickListener(clickListener)

    /**
     * All three types share the same date resources; ACTUALITY sets isAuthorVisible to false, and
     * SHOW_DIFFUSION also sets isShowVisible to false, which hides the show title.
     */
    enum class ItemFormattingType(@StringRes val dateFormatResId: Int, @StringRes val dateResId: Int, val isAuthorVisible: Boolean, val isDateVisible: Boolean, val isShowVisible: Boolean) {
        DEFAULT(R.string.item_date_default_format, R.string.item_date_default, true, true, true),
        ACTUALITY(R.string.item_date_default_format, R.string.item_date_default, false, true, true),
        SHOW_DIFFUSION(R.string.item_date_default_format, R.string.item_date_default, false, true, false)
    }
}
