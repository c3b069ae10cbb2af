/*
 * Loads an article from the datastore as an ArticleDto, then renders either its body or a
 * full-size video embed to HTML with the markdown renderer. Only getArticle touches the datastore.
 * The two render methods take an ArticleDto or raw body text and pick a bundled stylesheet.
 */
package com.talviren.radio.franceinter.android.domain.article.usecase

import android.content.Context
import com.talviren.android.markdown.MarkdownRenderer
import com.talviren.android.markdown.model.FullSizeEmbedVideoType
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.MarkdownUtils
import com.talviren.radio.franceinter.android.domain.embedblacklist.utils.EmbedUtils
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import javax.inject.Inject

private const val WIDTH_HEIGHT_PICTURE = "400x400"
private const val STYLE_CSS_FILE = "file:///android_asset/style.css"
private const val STYLE_CSS_FILE_DARKMODE = "file:///android_asset/style_dark.css"
private const val STYLE_FULL_SIZE_EMBED_VIDEO_CSS_FILE = "file:///android_asset/style_full_size_embed_video.css"

class ArticleUseCase @Inject constructor(
    private val context: Context,
    private val articleDatastore: ArticleDatastore,
    private val markdownRenderer: MarkdownRenderer,
    private val localEmbedDatastore: LocalEmbedDatastore,
    private val articleDtoMapper: ArticleDto.Mapper
) {
    /**
     * Data-layer failures are rethrown wrapped in DomainException, so callers handle a single
     * domain error type. The fixed picture-size string is passed along with the id.
     */
    @Throws(DomainException::class)
    fun getArticle(articleId: String): ArticleDto {
        return try {
            articleDatastore.getArticleById(articleId, WIDTH_HEIGHT_PICTURE)
                .let(articleDtoMapper::fromEntity)
        } catch (e: DataException) {
            throw DomainException(cause = e)
        }
    }

    /**
     * Builds HTML from the body with unwanted embeds stripped, plus the article's embeds and the
     * local embed blacklist. A null body or path becomes empty text, and isLightTheme chooses
     * between the light and dark stylesheets.
     */
    fun getArticleBodyMarkdown(
        externalApiBaseUrl: String,
        article: ArticleDto,
        isLightTheme: Boolean
    ) = markdownRenderer.renderHtml(
        context,
        MarkdownUtils.clearHtmlFromUnwantedEmbed(article.bodyMarkdown).orEmpty(),
        MarkdownUtils.getEmbedsForMarkdownsRenderer(externalApiBaseUrl, article.embedsDto, context),
        EmbedUtils.getBlackListFromLocalDatastoreFormat(
            localEmbedDatastore.localEmbedBlacklist
        ),
        article.path.orEmpty(),
        if (isLightTheme) {
            STYLE_CSS_FILE
        } else {
            STYLE_CSS_FILE_DARKMODE
        },
        context.getString(R.string.didomi_web_notice_id)
    )

    fun getArticleVideoBodyMarkdown(
        context: Context,
        body: String?,
        type: FullSizeEmbedVideoType?
    ): String? {
        // Rendering needs both body and type. If either is null, null is returned and the renderer
        // is never called; the passed context is used here rather than the injected one.
        if (body == null || type == null) return null
        return markdownRenderer.renderFullSizeVideoEmbedHtml(
            context,
            type,
            body,
            STYLE_FULL_SIZE_EMBED_VIDEO_CSS_FILE,
            context.getString(R.string.didomi_web_notice_id)
        )
    }
}
