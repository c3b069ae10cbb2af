/*
 * Drives an article screen from an id and optional title to a fully loaded article with share and
 * tracking actions. init seeds the view state with a minimal ArticleDetailUi and records the
 * screen view. loadScreen then reads the id back from that state and loads the article on the IO
 * dispatcher. Loading builds the body markdown, the video header markdown and the detail model,
 * pushes them into the same state, and then requests the Outbrain feed. Because every update
 * copies the current view state, init must run before loadScreen or shareArticleSelected, or both
 * do nothing.
 */
package com.talviren.radio.franceinter.android.screen.article

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talviren.android.markdown.model.FullSizeEmbedVideoType
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchVisitedArticleUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackArticleViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.article.usecase.ArticleUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.utils.MarkdownUtils
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.ui.bodymarkdown.BodyMarkdownUi
import com.talviren.radio.franceinter.android.utils.EmbedVideoTypeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleViewModel @Inject constructor(
    private var debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
    private var outbrainSmartFeedUseCase: OutbrainSmartFeedUseCase,
    private var trackClickUseCase: TrackClickUseCase,
    private val articleUseCase: ArticleUseCase,
    private val trackArticleViewScreenUseCase: TrackArticleViewScreenUseCase,
    private val trackBatchVisitedArticleUseCase: TrackBatchVisitedArticleUseCase,
    private val articleDetailUiMapper: ArticleDetailUi.Mapper,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
) : MVIBaseViewModel<ArticleViewState, ArticleNavigationEvent, ArticleActionEvent>() {

    /**
     * Null until init pushes a state; after that it is the article of the latest pushed view
     * state.
     */
    private val articleDetailUI: ArticleDetailUi?
        get() = getViewStateStateFlow.value?.article

    /**
     * Returns null when bodyMarkdown is null or empty. Otherwise it wraps the rendered markdown,
     * which depends on the API endpoint and the light theme flag, and adds an audio embed map only
     * when the article has embedded audios.
     */
    private fun getContentBodyMardown(dto: ArticleDto, isLight: Boolean): BodyMarkdownUi? {
        return if (dto.bodyMarkdown.isNullOrEmpty()) {
            null
        } else {
            BodyMarkdownUi(
                dto.path,
                articleUseCase.getArticleBodyMarkdown(
                    debugAppBuildConfigUseCase.getExternalApiEndPoint(),
                    dto,
                    isLight,
                ),
                dto.embedsDto?.audios?.let { audios ->
                    MarkdownUtils.generateAudioMarkdownEmbedMap(audios)
                },
            )
        }
    }

    /**
     * Uses the same test as getEmbedVideoId, so a full-size type is looked up only when the id is
     * also returned. The provider alone picks the type, which may still be null.
     */
    private fun getEmbedVideoFullSizeType(dto: ArticleDto): FullSizeEmbedVideoType? {
        val mainResourceId = dto.mainResource?.id
        val mainResourceProvider = dto.mainResource?.provider
        return if (mainResourceId != null && mainResourceProvider != null) {
            EmbedVideoTypeUtils.getEmbedVideoFullSizeType(mainResourceProvider)
        } else {
            null
        }
    }

    private fun getEmbedVideoId(dto: ArticleDto): String? {
        return if (dto.mainResource?.id != null && dto.mainResource?.provider != null) {
            dto.mainResource?.id
        } else {
            null
        }
    }

    private fun getVideoHeaderBodyMarkdown(
        context: Context,
        path: String?,
        videoId: String?,
        fullSizeEmbedVideoType: FullSizeEmbedVideoType?,
    ): BodyMarkdownUi? {
        // Returns null whenever the use case gives no video markdown. The header never carries an
        // audio embed map.
        return articleUseCase.getArticleVideoBodyMarkdown(
            context,
            videoId,
            fullSizeEmbedVideoType,
        )?.let { headerBodyMardown ->
            BodyMarkdownUi(
                path,
                headerBodyMardown,
                null,
            )
        }
    }

    /**
     * getArticle may throw DomainException, which the catch handles. The steps after the fetch
     * only map the result, then push one state update and possibly one feed event.
     */
    private fun loadArticle(context: Context, id: String) {
        launchOnIO {
            try {
                if (getViewStateStateFlow.value == null) {
                    getViewStateStateFlow.value?.copy(loading = true)?.let { pushViewState(it) }
                }
                val externalApiEndPoint = debugAppBuildConfigUseCase.getExternalApiEndPoint()
                val isLight = DeviceUtils.isLight(context)
                val isTablet = DeviceUtils.isTablet(context)
                val dto = articleUseCase.getArticle(id)
                val articleBodyMarkdownUi = getContentBodyMardown(dto, isLight)
                val articleDetailUi = articleDetailUiMapper.fromArticleDto(dto, externalApiEndPoint)
                val videoId = getEmbedVideoId(dto)
                val embedVideoIdFullSizeType = getEmbedVideoFullSizeType(dto)
                val videoHeaderBodyMarkdown =
                    getVideoHeaderBodyMarkdown(context, dto.path, videoId, embedVideoIdFullSizeType)

                // copy only works if a state already exists, so the title-only article from init
                // is replaced here by the mapped one.
                getViewStateStateFlow.value?.copy(
                    loading = false,
                    article = articleDetailUi,
                    videoHeaderBodyMarkdown = videoHeaderBodyMarkdown,
                    contentBodyMardown = articleBodyMarkdownUi,
                )?.let { pushViewState(it) }

                // The feed needs the article path, so no Outbrain event is sent for articles
                // without one. The widget id differs between tablet and phone.
                if (dto.path != null) {
                    val outbrainSmartFeedWidgetId = outbrainSmartFeedUseCase.widgetID(isTablet)
                    pushActionEvent(
                        ArticleActionEvent.LoadOutbrainSmartFeed(outbrainSmartFeedWidgetId, dto.path),
                    )
                }
            } catch (e: DomainException) {
                // Only loading is reset, so the article from init stays in place, with its id and
                // title, after a failed load.
                pushActionEvent(ArticleActionEvent.ShowErrorMessage)
                getViewStateStateFlow.value?.copy(
                    loading = false,
                )?.let { pushViewState(it) }
            }
        }
    }

    // Init article view model
    fun init(articleId: String, articleTitle: String?) {
        // Pushes a fresh state, which drops anything loaded before, then tracks the view for this
        // id.
        launchOnMain {
            val articleDetailUi = ArticleDetailUi(articleId, articleTitle)
            pushViewState(
                ArticleViewState(article = articleDetailUi),
            )

            trackScreen(articleId)
        }
    }

    /**
     * Does nothing if init has not pushed a state, because the id is read from that state.
     */
    fun loadScreen(context: Context) {
        launchOnMain {
            articleDetailUI?.let {
                loadArticle(context, it.articleId)
            }
        }
    }

    /**
     * Returns the current article, or null with no event and no tracking. The share event is
     * pushed asynchronously on IO, while the click tracking runs right away on the caller's
     * thread.
     */
    fun shareArticleSelected(): ArticleDetailUi? {
        return articleDetailUI?.also {
            launchOnIO {
                pushActionEvent(ArticleActionEvent.Share(it.articleTitle, it.articlePath))
            }
            trackClickUseCase.exec(
                TrackingClickConfig.ArticleShare,
                TrackingDataType(TrackingDataType.DataType.ARTICLE, it.articleId),
                TrackingDataType(TrackingDataType.DataType.ARTICLE_THEME, it.articleId),
            )
        }
    }

    fun trackScreen(articleId: String) {
        // Runs both trackers one after the other on Dispatchers.IO inside viewModelScope, so they
        // stop if the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            trackArticleViewScreenUseCase.exec(articleId)
            trackBatchVisitedArticleUseCase.sendVisitedArticleEvent(articleId)
        }
    }
}
