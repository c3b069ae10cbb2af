/*
 * Loads an article on request and announces the result on the EventBus in up to two stages. A
 * GetArticleCallEvent triggers a datastore fetch whose wrapped result is posted at once; if the
 * request asks for the body, the markdown is cleaned, rendered to HTML with its embeds, the local
 * blacklist and the bundled stylesheet, and posted again with audio embeds. Errors become
 * GetArticleFailedEvent.
 */
package com.talviren.radio.franceinter.android.domain.article;

import android.content.Context;
import android.util.Log;

import com.talviren.android.cruiserapi.publicapi.model.Article;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;
import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.android.markdown.model.base.MarkdownEmbed;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleBodySucceedEvent;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleCallEvent;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleFailedEvent;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleSucceedEvent;
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.utils.MarkdownUtils;
import com.talviren.radio.franceinter.android.domain.embedblacklist.utils.EmbedUtils;
import com.talviren.radio.franceinter.android.domain.exception.DataNotFoundDomainException;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleDomain {

    private static final String LOG_TAG = DiffusionDomain.class.getSimpleName();
    private static final String CSS_ASSET_PATH = "file:///android_asset/style.css";

    private final Context context;
    private final ArticleDatastore articleDatastore;
    private final EventBus eventBus;
    private final MarkdownRenderer markdownRenderer;
    private final LocalEmbedDatastore localEmbedDatastore;

    public ArticleDomain(Context context,
                         EventBus eventBus,
                         ArticleDatastore articleDatastore,
                         MarkdownRenderer markdownRenderer,
                         LocalEmbedDatastore localEmbedDatastore) {

        this.context = context;
        this.articleDatastore = articleDatastore;
        this.eventBus = eventBus;
        this.markdownRenderer = markdownRenderer;
        this.localEmbedDatastore = localEmbedDatastore;
        // Subscribing in the constructor means requests posted before this object exists are not
        // handled.
        this.eventBus.register(this);
    }

    /**
     * Runs on an EventBus background thread, so the blocking datastore calls and rendering stay
     * off the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetArticleCallEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        try {
            Article article = articleDatastore.getArticleById(event.articleId, "400x400");
            if (article != null) {
                final ArticleDto articleDto = generateArticleDto(article);
                // The metadata event goes out before any body work; a DataException or
                // DomainException thrown after this point still posts a failed event, so one
                // request can yield both.
                eventBus.post(new GetArticleSucceedEvent(articleDto));
                // Callers that only need metadata stop here and receive a single event.
                if (!event.parseBody) return;
                String bodyMarkdown = MarkdownUtils.clearHtmlFromUnwantedEmbed(article.getBodyMarkdown());
                Embeds embeds = article.getEmbeds();
                // Local blacklist entries are converted into regex patterns and passed to the
                // renderer together with the article's own embed map.
                List<Pattern> localEmbedBlackList = EmbedUtils.getBlackListFromLocalDatastoreFormat(
                        localEmbedDatastore.getLocalEmbedBlacklist());

                Map<Pattern, MarkdownEmbed> patternMarkdownEmbedMap = MarkdownUtils.getEmbedsForMarkdownsRenderer(embeds, context);
                String renderedBody = markdownRenderer.renderHtml(context,
                        bodyMarkdown,
                        patternMarkdownEmbedMap,
                        localEmbedBlackList,
                        article.getPath(),
                        CSS_ASSET_PATH);
                // Null embeds give a null audio map rather than an empty one, so receivers must
                // check for null.
                Map<String, MarkdownEmbed> audioEmbeds = embeds == null ? null : MarkdownUtils.generateAudioMarkdownEmbedMap(embeds.getAudios());

                eventBus.post(new GetArticleBodySucceedEvent(articleDto, renderedBody, audioEmbeds));

            } else {
                // A null article from the datastore is thrown as a not-found exception so it
                // reaches the same failed-event path as other errors.
                throw new DataNotFoundDomainException("Diffusion not found with id: " + event.articleId);
            }
        } catch (DataException e) {
            // Data-layer errors are wrapped in DomainException so every failure event carries the
            // same exception type.
            eventBus.post(new GetArticleFailedEvent(new DomainException(e), event.articleId));
        } catch (DomainException e) {
            eventBus.post(new GetArticleFailedEvent(e, event.articleId));
        }
    }

    private ArticleDto generateArticleDto(Article article) {
        return new ArticleDto(article);
    }
}
