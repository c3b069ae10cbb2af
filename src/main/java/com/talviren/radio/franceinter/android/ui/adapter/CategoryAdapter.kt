package com.talviren.radio.franceinter.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.ui.utils.ActualityBlockItemUtils
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

import org.greenrobot.eventbus.EventBus

/**
 * Lists every BrowsableTheme in declaration order and posts a CategoryClickEvent on the event bus
 * when one is tapped.
 */
class CategoryAdapter(private val eventBus: EventBus) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Fixed at construction from the enum, so the list never changes and no notify call is ever
     * needed.
     */
    private val categories: Array<BrowsableTheme> = BrowsableTheme.values()

    /**
     * One listener is shared by all rows; the clicked theme is read back from the view tag set in
     * bindView, and a missing or foreign tag posts nothing.
     */
    private val onItemClickListener = View.OnClickListener { view ->
        if (view.tag != null && view.tag is BrowsableTheme) {
            eventBus.post(CategoryClickEvent(view.tag as BrowsableTheme))
        }
    }

    fun getCurrentSize(): Int {
        return categories.size
    }

    // Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
    // an item.
    // This new ViewHolder should be constructed with a new View that can represent the items
    // of the given type. You can either create a new View manually or inflate it from an XML
    // layout file.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        // Create a new view.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_category, parent, false)

        return CategoryViewHolder(view)
    }

    // Called by RecyclerView to display the data at the specified position. This method
    // should update the contents of the ViewHolder#itemView to reflect the item at the given
    // position in the item list.
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindView(categories[position], onItemClickListener)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return categories.size
    }

    class CategoryClickEvent(val category: BrowsableTheme) :
        AbstractBaseEvent()

    class CategoryViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val titleTextView: TextView =
            rootView.findViewById(R.id.category_text_view_title)
        private val themesTextView: TextView = rootView.findViewById(R.id.theme_text_view)

        /**
         * The tag must be set on the same view that gets the listener, because the shared listener
         * reads the theme from the clicked view.
         */
        fun bindView(category: BrowsableTheme, onClickListener: View.OnClickListener) {
            rootView.setOnClickListener(onClickListener)
            rootView.tag = category
            titleTextView.setTextElseGone(category.titleResId)
            // The theme line is built from the title view's context so string resources resolve
            // against the inflated layout.
            themesTextView.setTextElseGone(ActualityBlockItemUtils.generateCategoryTheme(titleTextView.context, category.themeResID))
        }
    }
}
