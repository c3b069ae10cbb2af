package com.talviren.radio.franceinter.android.screen.article

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.theme.colorGrey100
import com.talviren.radio.franceinter.android.theme.colorGrey500
import com.talviren.radio.franceinter.android.theme.colorGrey900
import com.talviren.radio.franceinter.android.theme.textStyleChapArticleDiff
import com.talviren.radio.franceinter.android.theme.textStyleFootNote
import com.talviren.radio.franceinter.android.theme.textStyleHeadline5

/**
 * Emits the video view and the header straight into the caller's layout, which in ArticleScreen is
 * the dark outer Column. Only the inner Column that follows gets the modifier argument and the
 * theme background, so the video and header sit on the outer background.
 */
@Composable
private fun ArticleContent(
    modifier: Modifier = Modifier,
    article: ArticleDetailUi,
    articleVideoBodyMarkdownView: View?,
    articleBodyMarkdownView: View?,
) {
    (articleVideoBodyMarkdownView)?.let {
        // The factory runs when this AndroidView first enters composition, and there is no update
        // block. A different View instance passed in on a later recomposition is therefore not
        // attached. The View must have no parent when the factory runs, because addView throws on
        // a View that already has one.
        AndroidView(
            factory = { context ->
                LinearLayout(context).also {
                    // MATCH_PARENT in both directions stretches the video view over the whole
                    // fixed 328dp black box.
                    it.addView(
                        articleVideoBodyMarkdownView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }

            },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.size_328dp))
                .background(Color.Black)
        )
    }
    ArticleHeader(article)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background)
            .padding(bottom = dimensionResource(id = R.dimen.size_32dp))
    ) {

        // Each optional field is drawn only when it is non-null, so a missing stand-first removes
        // its 24dp top and 16dp bottom spacing as well.
        article.articleStandFirst?.let { text ->
            Text(
                text = text,
                modifier = Modifier
                    .background(color = MaterialTheme.colors.background)
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                        top = dimensionResource(id = R.dimen.size_24dp),
                        end = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                        bottom = dimensionResource(id = R.dimen.size_16dp)
                    ),
                style = textStyleChapArticleDiff
            )
        }
        articleBodyMarkdownView?.let {
            AndroidView(
                factory = { context ->
                    LinearLayout(context).also {
                        // WRAP_CONTENT height lets the body view set its own height from its
                        // content, unlike the video view, whose height is fixed.
                        it.addView(
                            articleBodyMarkdownView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                        top = dimensionResource(id = R.dimen.size_24dp),
                        end = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                        bottom = dimensionResource(id = R.dimen.size_16dp)
                    )
            )
        }
        article.articleCoverImageCopyright?.let { copyright ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_48dp)))
                // Modifier order matters here: width is fixed at 112dp first, then the start
                // padding shrinks the inner area, and only that area gets the grey background. The
                // visible rule is therefore 112dp minus the horizontal margin, starting at that
                // margin.
                Divider(
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.size_112dp))
                        .height(dimensionResource(id = R.dimen.size_1dp))
                        .padding(start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included))
                        .background(colorGrey500)

                )
                Text(
                    text = copyright,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                            top = dimensionResource(id = R.dimen.size_8dp),
                            end = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included)
                        ),
                    color = colorGrey500,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Title, authors and date are each skipped when null. Nothing else changes, so the spacing of the
 * fields that remain stays the same.
 */
@Composable
private fun ArticleHeader(
    article: ArticleDetailUi,
) {
    article.articleTitle?.let { text ->
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                    top = dimensionResource(id = R.dimen.size_16dp),
                    end = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                    bottom = dimensionResource(id = R.dimen.size_8dp)
                ),
            style = textStyleHeadline5
        )
    }
    article.articleAuthors?.let { text ->
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                    top = dimensionResource(id = R.dimen.size_8dp),
                    end = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                    bottom = dimensionResource(id = R.dimen.size_16dp)
                ),
            style = textStyleFootNote
        )
    }

    // The divider is always drawn, even when title, authors and date are all null, so an empty
    // article still shows the short rule. Its height is a literal 1.dp rather than the size_1dp
    // resource used in ArticleContent.
    Divider(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.size_112dp))
            .height(1.dp)
            .padding(start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included))
            .background(colorGrey500)

    )
    article.articleDate?.let { text ->
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                    top = dimensionResource(id = R.dimen.size_16dp),
                    end = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                    bottom = dimensionResource(id = R.dimen.size_16dp)
                ),
            style = textStyleFootNote
        )
    }
}

/**
 * Fills all remaining width and height with a light grey background and centres a 32dp spinner.
 * The test tag lets UI tests find the loading state.
 */
@Composable
private fun ArticleLoading() {
    Box(
        modifier = Modifier
            .testTag("DIFFUSION_LOADING_TAG")
            .background(color = colorGrey100)
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.size_32dp))
                .height(dimensionResource(id = R.dimen.size_32dp))
        )
    }
}

/**
 * The public entry point. The outer Column carries the content test tag and the dark background
 * that the video and header sit on.
 */
@Composable
fun ArticleScreen(
    articleViewState: ArticleViewState,
    articleVideoBodyMarkdownView: View?,
    articleBodyMarkdownView: View?,
) {
    Column(
        Modifier
            .testTag("DIFFUSION_CONTENT_TAG")
            .background(colorGrey900)
    ) {
        // While loading, both markdown Views are ignored, even if they are non-null, and only the
        // header and spinner are drawn.
        if (articleViewState.loading) {
            ArticleHeader(articleViewState.article)
            ArticleLoading()
        } else {
            // When not loading, either View may be null. Its AndroidView is then left out and the
            // rest of the layout still renders.
            ArticleContent(
                article = articleViewState.article,
                articleVideoBodyMarkdownView = articleVideoBodyMarkdownView,
                articleBodyMarkdownView = articleBodyMarkdownView
            )
        }
    }
}

/**
 * Builds a loading state, so the screen takes the header-plus-spinner branch. Null is passed for
 * both Views because that branch never reads them.
 */
@Composable
private fun PreviewArticleScreen() {
    ApplicationTheme({
        ArticleScreen(
            articleViewState = ArticleViewState(true, ArticleDetailUi("", null)),
            articleVideoBodyMarkdownView = null,
            articleBodyMarkdownView = null,
        )
    }, false)
}

/**
 * Renders the shared loading preview at the default phone size.
 */
@Preview(showBackground = true)
@Composable
fun PreviewNormalArticleScreen() {
    PreviewArticleScreen()
}

/**
 * Renders the same preview on a tablet device forced to 840dp wide, to check the fixed-width
 * dividers and the horizontal margins at a larger width.
 */
@Preview(
    showBackground = true,
    device = Devices.TABLET,
    widthDp = 840
)
@Composable
fun PreviewTabletArticleScreen() {
    PreviewArticleScreen()
}
