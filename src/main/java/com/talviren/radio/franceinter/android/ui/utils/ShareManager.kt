package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import javax.inject.Inject

/**
 * Manager to share anything with other android application.
 */
class ShareManager @Inject constructor(
    private val context: Context
) {

    /**
     * Share the DiffusionDto
     *
     * @param diffusion Diffusion to share
     */
    fun share(diffusion: DiffusionDto?) {
        diffusion?.let { share(diffusion.title, diffusion.path) }
    }

    /**
     * Share the ArticleDto
     *
     * @param article Article to share
     */
    fun share(article: ArticleDto?) {
        article?.let { share(article.title, article.path) }
    }

    /**
     * Share the ShowDto
     *
     * @param show Show to share
     */
    fun share(show: ShowDto?) {
        show?.let { share(show.title, show.path) }
    }

    /**
     * Base method to share object. Build all the information needed to interact with android
     *
     * @param title Title of object to put in the first view
     * @param path Url of the object to add in the share message
     */
    fun share(title: String?, path: String?) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        // Needed to start an activity from a non-Activity context; set on both intents.
        sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sharingIntent.type = SHARE_INTENT_TYPE
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        // Without a path, the message carries only the title.
        val shareMessage =
            if (TextUtils.isEmpty(path)) {
                context.getString(R.string.share_default_text, title)
            } else {
                context.getString(R.string.share_default_with_url_text, title, path)
            }
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        val intent = Intent.createChooser(
            sharingIntent,
            context.getString(R.string.favourite_share_presentation)
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Throws if no activity can handle the chooser intent.
        context.startActivity(intent)
    }

    companion object {
        private const val SHARE_INTENT_TYPE = "text/plain"
    }
}
