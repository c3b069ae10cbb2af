/*
 * Builds a vertical LinearLayout holding one view per embed part, in the key order of the supplied
 * map. Each part's type string picks a formatter. Parts whose type is in the blacklist, a list
 * that MarkdownEmbedRenderer owns and edits in place, are shown instead as a link preview built
 * from the part's url or content, or as an article placeholder. A null part and every fallback
 * that has nothing to preview share that one placeholder, which appears at most once per generate
 * call. The nested listeners forward clicks to an EmbedActionCallback that they hold weakly.
 */
package com.talviren.android.cruiserapi.bodymarkdown;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.leocardz.link.preview.library.TextCrawler;
import com.talviren.android.cruiserapi.bodymarkdown.MarkdownEmbedRenderer.EmbedActionCallback;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.ArticlePlaceHolderFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.AudioPartFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.DailymotionPartFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.ImagePartFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.OtherPartFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.TextPartFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.TwitterPartFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.WebviewPartFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.formatter.YoutubePartFormatter;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.bodymarkdown.utils.MarkdownStyle;
import com.talviren.android.cruiserapi.bodymarkdown.utils.PresetConfig;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BodyGenerator {

    private static final String TAG = BodyGenerator.class.getSimpleName();

    private static final String FACEBOOK_PLUGIN_URL_PREFIX = "https://www.facebook.com/plugins/post.php?href=%s";

    private final MarkdownStyle style;
    private final Picasso picasso;
    private final EmbedActionCallback callback;
    /**
     * Shared by reference with MarkdownEmbedRenderer, so setEmbedBlacklist there changes the
     * result of later generate calls without rebuilding this object.
     */
    private final List<String> embedBlacklist;

    private final PresetConfig presetConfig;

    private final Pattern patternWidth;
    private final Pattern patternSrc;

    public BodyGenerator(MarkdownStyle style, PresetConfig presetConfig, Picasso picasso, EmbedActionCallback embedActionCallback, List<String> embedBlacklist) {
        this.style = style;
        this.presetConfig = presetConfig;
        this.picasso = picasso;
        this.callback = embedActionCallback;
        this.embedBlacklist = embedBlacklist;

        // Compiled once per generator; these match the first quoted run of digits after width=,
        // e.g. width="640", and the first quoted src value.
        this.patternWidth = Pattern.compile("width=\"([0-9]*)\"");
        this.patternSrc = Pattern.compile("src=\"([^\"]+)\"");
    }

    public ViewGroup generate(Context context, LayoutInflater inflater, Map<Integer, MarkdownEmbedPart> embedParts, String articleTitle) {
        // A null map yields no view at all, while an empty map yields an empty container.
        if (embedParts == null) {
            return null;
        }

        final LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);

        // Keeps the article placeholder to a single appearance even when several parts need it.
        boolean placeholderShown = false;
        for (Integer key : embedParts.keySet()) {
            MarkdownEmbedPart embedPart = embedParts.get(key);
            View generatedView;

            if (embedPart == null) {
                // The flag is set even when the formatter returns null, so no later part retries
                // the placeholder.
                if (!placeholderShown) {
                    generatedView = ArticlePlaceHolderFormatter.configureDefaultViewPartBody(articleTitle, container, inflater, callback);
                    if (generatedView != null) {
                        container.addView(generatedView);
                    }
                    placeholderShown = true;
                }
                continue;
            }

            if (!embedBlacklist.contains(embedPart.getEmbedPartType())) {
                // Any failure in a formatter, including a null type making the string switch
                // throw, drops only this part, and the loop goes on with the next.
                try {
                    generatedView = getEmbedViewByType(inflater, embedParts.get(key), container);
                } catch (Exception e) {
                    Log.e(TAG, "Error on getEmbedViewByType()", e);
                    generatedView = null;
                }
            } else if (embedPart.getEmbedOther() != null) {
                GetViewByEmbedDataResult result = getViewFromEmbedData(inflater, container, articleTitle, embedPart, placeholderShown);
                generatedView = result.view;
                // The helper returns the updated flag because booleans are passed by value; |=
                // keeps it true once set.
                placeholderShown |= result.hasArticlePlaceholder;
            } else if (!placeholderShown) {
                generatedView = ArticlePlaceHolderFormatter.configureDefaultViewPartBody(articleTitle, container, inflater, callback);
                placeholderShown = true;
            } else {
                generatedView = null;
            }

            if (generatedView != null) {
                container.addView(generatedView);
            }
        }

        return container;
    }

    /**
     * Maps the part's type to its formatter, and a null return means nothing is added for the
     * part; unlisted types fall back to the part's embed HTML, if there is any.
     */
    private View getEmbedViewByType(LayoutInflater inflater, MarkdownEmbedPart embed, ViewGroup container) throws Exception {
        String type = embed.getEmbedPartType();
        switch (type) {
            case "text":
                return TextPartFormatter.configureTextPartBody(embed, container, style, callback);
            case "youtube":
                return YoutubePartFormatter.configureYoutubePartBody(embed, container, inflater, picasso);
            case "image":
                return ImagePartFormatter.configureImagePartBody(embed, container, inflater, presetConfig.getImagePreset(), picasso, style);
            case "audio":
                return AudioPartFormatter.configureAudioPartBody(embed, container, inflater, callback, style);
            case "twitter":
                return TwitterPartFormatter.configureTwitterPartBody(embed, container, inflater);
            case "dailymotion":
                return DailymotionPartFormatter.configureDailymotionPartBody(picasso, embed, container, inflater);
            case "vimeo":
                // Vimeo needs embed HTML; its width is forced to 100% and it is passed along with
                // the provider URL concatenated directly with the part content.
                if (TextUtils.isEmpty(embed.getEmbedOther().getHtml())) {
                    return null;
                } else {
                    return WebviewPartFormatter.generateWebviewWithIframe(replaceIframeWidth(embed.getEmbedOther().getHtml()),
                            embed.getEmbedOther().getProviderUrl() + embed.getContent(), container, callback);
                }
            case "facebook":
                // The content is placed into the href parameter as-is.
                return WebviewPartFormatter.generateWebViewWithUrl(concatFacebookPluginUrlPrefix(embed.getContent()), container, callback);
            case "iframe":
                // Iframe parts carry their markup in the content, which is passed on unchanged.
                return WebviewPartFormatter.generateWebviewWithIframe(embed.getContent(), container, callback);
            default:
                // Other types need embedOther HTML: the width becomes 100% first, then a
                // protocol-relative src gains an https: scheme. Without HTML, the switch falls
                // through to return null.
                if (embed.getEmbedOther() != null && !TextUtils.isEmpty(embed.getEmbedOther().getHtml())) {
                    return WebviewPartFormatter.generateWebviewWithIframe(replaceIframeSrc(replaceIframeWidth(embed.getEmbedOther().getHtml())), container, callback);
                }
        }
        return null;
    }

    private GetViewByEmbedDataResult getViewFromEmbedData(LayoutInflater inflater, ViewGroup container, String articleTitle, MarkdownEmbedPart embedPart,
                                                          boolean placeholderShown) {
        View generatedView;
        // Priority order: an explicit url, then content containing "http", then the placeholder.
        if (!TextUtils.isEmpty(embedPart.getEmbedOther().getUrl())) {
            generatedView = OtherPartFormatter.configureDefaultViewPartBody(embedPart.getEmbedOther().getUrl(), container, picasso, new TextCrawler(), callback);
        } else if (!TextUtils.isEmpty(embedPart.getContent()) && embedPart.getContent().contains("http")) {
            try {
                // The content is percent-decoded as UTF-8 before previewing, so %3A%2F%2F becomes
                // ://.
                generatedView = OtherPartFormatter.configureDefaultViewPartBody(URLDecoder.decode(embedPart.getContent(), "UTF8"),
                        container, picasso, new TextCrawler(), callback);
            } catch (UnsupportedEncodingException e) {
                Log.d(TAG, "Error when decode embed.getContent() " + embedPart.getContent(), e);
                generatedView = null;
            }
        } else if (!placeholderShown) {
            generatedView = ArticlePlaceHolderFormatter.configureDefaultViewPartBody(articleTitle, container, inflater, callback);
            // Only changes the local copy; the caller learns of the change through the returned
            // result.
            placeholderShown = true;
        } else {
            generatedView = null;
        }

        return new GetViewByEmbedDataResult(placeholderShown, generatedView);
    }

    private String replaceIframeSrc(String html) {
        Matcher m = patternSrc.matcher(html);
        // group(0) is the whole match, so stripping src= and every quote leaves only the value.
        if (m.find()) {
            String result = m.group(0);
            result = result.replace("src=", "");
            result = result.replace("\"", "");
            if (!result.startsWith("https") && !result.startsWith("http")) {
                return m.replaceFirst("src=\"https:" + result + "\"");
            }
        }
        return html;
    }

    private String replaceIframeWidth(String html) {
        Matcher m = patternWidth.matcher(html);
        if (m.find()) {
            // Only the first width attribute changes, so width="640" becomes width="100%".
            return m.replaceFirst("width=\"100%\"");
        }
        return html;
    }

    private String concatFacebookPluginUrlPrefix(String url) {
        return String.format(FACEBOOK_PLUGIN_URL_PREFIX, url);
    }

    /**
     * Pairs the chosen view with the updated placeholder flag, since getViewFromEmbedData must
     * return both.
     */
    private static class GetViewByEmbedDataResult {
        public final boolean hasArticlePlaceholder;
        public final View view;

        public GetViewByEmbedDataResult(boolean hasArticlePlaceholder, View view) {
            this.hasArticlePlaceholder = hasArticlePlaceholder;
            this.view = view;
        }
    }

    //region Actions on views
    public static class WebLinkOnClickListener implements View.OnClickListener {

        private final String link;
        /**
         * Held weakly so a listener attached to a view does not keep the callback alive; once the
         * callback is collected, clicks do nothing. A null callback leaves this null and disables
         * the listener.
         */
        private WeakReference<EmbedActionCallback> callbackRef;

        public WebLinkOnClickListener(String link, EmbedActionCallback callback) {
            this.link = link;

            if (callback != null) {
                callbackRef = new WeakReference<>(callback);
            }
        }

        @Override
        public void onClick(View v) {
            // A missing callback and an empty link both turn the click into a no-op.
            if (callbackRef == null || callbackRef.get() == null) {
                return;
            }

            if (TextUtils.isEmpty(link)) {
                return;
            }

            callbackRef.get().onWebLinkClick(link);
        }
    }

    public static class AudioOnClickListener implements View.OnClickListener {

        private final MarkdownEmbedAudio embedAudio;
        /**
         * Held weakly, as in WebLinkOnClickListener; a null callback or null audio makes clicks do
         * nothing.
         */
        private WeakReference<EmbedActionCallback> callbackRef;

        public AudioOnClickListener(MarkdownEmbedAudio embedAudio, EmbedActionCallback callback) {
            this.embedAudio = embedAudio;
            if (callback != null) {
                callbackRef = new WeakReference<>(callback);
            }
        }

        @Override
        public void onClick(View v) {
            if (callbackRef == null || callbackRef.get() == null) {
                return;
            }

            if (embedAudio == null) {
                return;
            }

            callbackRef.get().onAudioPlayClick(embedAudio);
        }

    }
    //endregion
}
