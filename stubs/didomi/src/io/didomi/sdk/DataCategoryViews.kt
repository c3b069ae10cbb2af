/*
 * Stand-in for the consent SDK's internals that its DataCategoryView (src/main/java/io/didomi)
 * uses; the SDK is not served by any registry. The layout binding builds its two text views in
 * code, the display holds the texts, and the theme carries the text colour.
 */
package io.didomi.sdk

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class DataCategoryDisplay(val titleText: CharSequence?, val descriptionText: CharSequence?)

class Theme(val textColor: Int = Color.DKGRAY)

fun TextView.applyTheme(theme: Theme) {
    setTextColor(theme.textColor)
}

class DataCategoryLayoutBinding private constructor(
    val root: LinearLayout,
    val title: TextView,
    val description: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): DataCategoryLayoutBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val title = TextView(context)
            val description = TextView(context)
            root.addView(title)
            root.addView(description)
            if (attachToParent) parent.addView(root)
            return DataCategoryLayoutBinding(root, title, description)
        }
    }
}
