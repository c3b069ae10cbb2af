package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * Custom view to display the title and description of a data category
 */
class DataCategoryView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * View binding of the inflated layout
     */
    private val binding = DataCategoryLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Populate the elements in the layout for a data category display and a given theme
     */
    fun populate(
        dataCategoryDisplay: DataCategoryDisplay,
        theme: Theme
    ) {
        // Theme is applied before the text so styling changes do not override the content.
        binding.title.apply {
            applyTheme(theme)

            // Set title
            text = dataCategoryDisplay.titleText
        }

        // Same order as the title: theme first, then the description text.
        binding.description.apply {
            applyTheme(theme)

            // Set description
            text = dataCategoryDisplay.descriptionText
        }
    }
}
