/*
 * Holds one stored composable lambda that builds sample article data and passes it, together with
 * two Android views, to ArticleScreen for display.
 */
package com.talviren.radio.franceinter.android.screen.article

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Because this is an object, the lambda is created once and shared by every caller.
 */
object ComposableSingletonsArticleScreenKt {
    // Preview content for the article screen, with plain text views in place of the markdown bodies
    @SuppressLint("SetTextI18n")
    internal val lambda1: @Composable () -> Unit = {
        val context = LocalContext.current
        ArticleScreen(
            ArticleViewState(
                article = ArticleDetailUi(
                    "1",
                    "Titre",
                    "Authors",
                    "Date",
                    "https://www.news.example/articles/sample-article-1234",
                    "Jean Dupont",
                    null,
                    "Image \u00e0 la une : The Cloverfield Paradox, un cas d'\u00e9cole de film annonc\u00e9... au moment de sa sortie \u00a9 Capture de la bande-annonce / Netflix"
                )
            ),
            TextView(context).apply {
                // Each run of the lambda builds new TextViews, since none of them is wrapped in
                // remember.
                text = "Here content article video body markdown !"
            },
            TextView(context).apply {
                // The SetTextI18n suppression above covers setting hard-coded text on a TextView.
                text = "Here content body markdown !"
            }
        )
    }
}
