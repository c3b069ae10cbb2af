/*
 * Builds the view for a markdown body by handing its path, HTML and a new BodyMarkdownInterface to
 * the injected MarkdownRenderer. It returns null instead of rendering when the activity, the UI
 * model or its path is missing.
 */
package com.talviren.radio.franceinter.android.ui.bodymarkdown

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talviren.android.markdown.MarkdownRenderer
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class BodyMarkdownProvider @Inject constructor(
    private val markdownRenderer: MarkdownRenderer
) {

    fun getBodyMarkdownView(
        activity: Activity?,
        eventBus: EventBus,
        bodyMarkdownUi: BodyMarkdownUi?
    ): View? {
        // All three must be non-null; the activity must also be an AppCompatActivity for the cast
        // below.
        return if (activity != null && bodyMarkdownUi != null && bodyMarkdownUi.path != null) {
            markdownRenderer.renderView(
                activity as AppCompatActivity,
                bodyMarkdownUi.path,
                bodyMarkdownUi.html,
                BodyMarkdownInterface(
                    eventBus,
                    bodyMarkdownUi.audioMarkdownEmbeds,
                    null
                )
            )
        } else null
    }

    /**
     * File URIs into the app's assets for the light, dark and full-size embedded video
     * stylesheets.
     */
    companion object {
        const val MARKDOWN_CSS_FILE_URI = "file:///android_asset/style.css"
        const val MARKDOWN_DARK_CSS_FILE_URI = "file:///android_asset/style_dark.css"
        const val MARKDOWN_EMBED_VIDEO_CSS_FILE_URI =
            "file:///android_asset/style_full_size_embed_video.css"
    }
}
