/*
 * Turns Markdown text into a complete HTML page and shows it in a WebView. renderHtml builds a
 * jsoup document whose head holds stylesheets, asset scripts and provider SDK scripts gated by
 * Didomi consent; it renders the Markdown with commonmark into a content div, serializes the page,
 * then rewrites each embed pattern in that text with markup built from asset templates. renderView
 * loads the result into a WebView from WebViewFactory and registers the JavaScript bridges that
 * the generated onclick and preview scripts call, so both methods must agree on bridge names.
 * WebViewJavaScriptInterface carries the in-page consent actions back to the native Didomi SDK.
 */
package com.talviren.android.markdown

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.leocardz.link.preview.library.LinkPreviewCallback
import com.leocardz.link.preview.library.SourceContent
import com.leocardz.link.preview.library.TextCrawler
import com.talviren.android.markdown.bridge.LinkPreviewInterface
import com.talviren.android.markdown.bridge.WebAppInterface
import com.talviren.android.markdown.file.CookieUtil
import com.talviren.android.markdown.file.FileUtils
import com.talviren.android.markdown.fragment.MarkdownFragment
import com.talviren.android.markdown.model.FullSizeEmbedVideoType
import com.talviren.android.markdown.model.MarkdownAudioEmbed
import com.talviren.android.markdown.model.MarkdownBounceEmbed
import com.talviren.android.markdown.model.MarkdownImageEmbed
import com.talviren.android.markdown.model.MarkdownWebEmbed
import com.talviren.android.markdown.model.base.MarkdownEmbed
import com.talviren.android.markdown.webview.WebViewFactory
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.exceptions.DidomiNotReadyException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.UUID
import java.util.regex.Pattern
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import org.json.JSONObject
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Keeps no per-page state; the lazy parser, renderer and factory are built on first use and reused
 * by every later call on the same instance.
 */
class MarkdownRenderer {

    companion object {
        private const val QUERY_TYPE_FACEBOOK = "facebook"
        private const val QUERY_TYPE_INSTAGRAM = "instagram"
        private const val QUERY_TYPE_TWITTER = "twitter"

        /**
         * Query types whose provider SDK script importEmbedJavascripts adds to the head; other web
         * embeds rely only on their own inline html.
         */
        private val EMBEDS_IMPORT_JS = arrayOf(QUERY_TYPE_FACEBOOK, QUERY_TYPE_TWITTER, QUERY_TYPE_INSTAGRAM)

        private const val MIME_TYPE = "text/html"
        private const val ENCODING_TYPE = "UTF-8"
        private const val DEFAULT_CSS = "file:///android_asset/default.css"
        private const val DEFAULT_FULL_SIZE_EMBED_VIDEO_CSS = "file:///android_asset/default_full_size_embed_video.css"
        /**
         * Global name under which renderView exposes WebViewJavaScriptInterface to page scripts.
         */
        private const val JS_INTERFACE_KEY = "jsInterface"
        /**
         * These embed type strings also become a CSS class on the wrapper div built by
         * createEmbedShell, so stylesheets can target each kind.
         */
        private const val EMBED_TYPE_PREVIEW = "preview"
        private const val EMBED_TYPE_BOUNCE = "bounce"
        private const val EMBED_TYPE_AUDIO = "audio"
        private const val EMBED_TYPE_IMAGE = "image"
        private const val EMBED_TYPE_BLACKLIST = "blacklist"

        /**
         * Internal so the nested WebViewJavaScriptInterface logs under the same tag.
         */
        internal val LOG_TAG = MarkdownRenderer::class.java.simpleName
    }

    private val parser: Parser by lazy { Parser.builder().build() }
    private val htmlRenderer: HtmlRenderer by lazy { HtmlRenderer.builder().build() }
    private val webViewFactory: WebViewFactory by lazy { WebViewFactory() }

    /**
     * Card shown for a blacklisted web embed that has no url: the blacklist.html template with its
     * first link pointed at the given url (the caller's fallbackUrl). If the template has no
     * anchor, first() is null and no href is set.
     */
    private fun createBlacklistEmbed(
        context: Context,
        url: String,
    ): Element {
        val code = FileUtils.loadResource(context, "blacklist.html", ENCODING_TYPE)
        val element = createEmbedShell(code, EMBED_TYPE_BLACKLIST)
        element.getElementsByTag("a").first()?.attr("href", url)
        return element
    }

    /**
     * Wraps embed markup in a centered div classed "wrapper" plus the type. Consent gating happens
     * only when both Didomi values are non-empty; e.g. vendor "v1" with purposes "" falls into the
     * plain branch and the code is inserted live.
     */
    private fun createEmbedShell(
        code: String,
        type: String,
        didomiVendorId: String? = null,
        didomiPurposes: String? = null,
    ): Element {
        val elementShell = Element("div").addClass("wrapper")
            .addClass(type).attr("align", "center")
        return if (
            didomiVendorId.isNullOrEmpty() ||
            didomiPurposes.isNullOrEmpty()
        ) {
            // append parses code as an HTML fragment, so the embed's elements become real children
            // of the shell.
            elementShell.append(code)
        } else {
            wrapWithDidomiJsAndAddConsentBlock(
                vendorId = didomiVendorId,
                purposes = didomiPurposes,
                code = code,
                elementShell = elementShell,
            )
            // The wrap helper returns nothing, so the shell it filled is returned here.
            elementShell
        }
    }

    private fun createPreviewEmbed(
        context: Context,
        url: String,
    ): Element {
        val code = FileUtils.loadResource(context, "preview.html", ENCODING_TYPE)
        val element = createEmbedShell(code, EMBED_TYPE_PREVIEW)
        val shortLinkTitle = Uri.parse(url).authority
        element.getElementsByTag("a").first()?.attr("href", url)?.text("Afficher sur $shortLinkTitle")
        // A fresh random id per card lets the preview callback in renderView target this card
        // alone when a page holds several previews.
        val id = UUID.randomUUID().toString()
        // Every element classed preview-link receives this same id.
        element.getElementsByClass("preview-link")?.attr("id", id)
        // Calls the bridge renderView registers under LinkPreviewInterface's simple name;
        // JSONObject.quote turns id and url into JavaScript string literals.
        val script = "${LinkPreviewInterface::class.java.simpleName}.previewUri(${JSONObject.quote(id)}, ${JSONObject.quote(url)})"
        val jsElement = Element("script")?.append(script)
        element.appendChild(jsElement)
        return element
    }

    /**
     * Iframe markup sized to fill its container, with the video id concatenated into the player
     * url.
     */
    private fun htmlFromEmbedVideoType(type: FullSizeEmbedVideoType, embedVideoId: String) = when (type) {
        FullSizeEmbedVideoType.YOUTUBE ->
            "<iframe class=\"youtube\" width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" +
                embedVideoId + "?feature=oembed\" frameborder=\"0\" allowfullscreen></iframe>"
        FullSizeEmbedVideoType.DAILYMOTION ->
            "<iframe class=\"dailymotion\" frameborder=\"0\" width=\"100%\" height=\"100%\" src=\"https://www.dailymotion.com/embed/video/" +
                embedVideoId + "\" allowfullscreen></iframe>"
    }

    /**
     * For each web embed whose queryType is facebook, twitter or instagram and which has a vendor
     * id, appends that provider's SDK script to the head; an embed without a vendor id adds no
     * script. Two patterns of the same type append the script twice. filterIsInstance only narrows
     * the type already checked by filterValues.
     */
    private fun importEmbedJavascripts(
        embedMatcher: Map<Pattern, MarkdownEmbed>,
        document: Document,
    ) {
        embedMatcher
            .filterValues { it is MarkdownWebEmbed && EMBEDS_IMPORT_JS.contains(it.queryType) }
            .values.filterIsInstance(MarkdownWebEmbed::class.java).forEach {
                it.didomiVendorId?.let { vendorId ->
                    when (it.queryType) {
                        QUERY_TYPE_TWITTER -> importTwitterJavascript(document, vendorId)
                        QUERY_TYPE_INSTAGRAM -> importInstagramJavascript(document, vendorId)
                        QUERY_TYPE_FACEBOOK -> importFacebookJavascript(document, vendorId)
                    }
                }
            }
    }

    /**
     * The type "didomi/javascript" is not one the browser runs as script; data-vendor ties the tag
     * to the consent vendor. The same pattern is used for all three providers.
     */
    private fun importFacebookJavascript(document: Document, didomiVendorId: String) {
        document.head().appendElement("script")
            .attr("type", "didomi/javascript")
            .attr("data-vendor", didomiVendorId)
            .attr("async", null)
            .attr("defer", null)
            .attr("crossorigin", "anonymous")
            .attr("src", "https://connect.facebook.net/fr_FR/sdk.js#xfbml=1&version=v10.0")
            .attr("nonce", "5to948Oi")
    }

    private fun importInstagramJavascript(document: Document, didomiVendorId: String) {
        document.head().appendElement("script")
            .attr("type", "didomi/javascript")
            .attr("data-vendor", didomiVendorId)
            .attr("async", null)
            .attr("src", "https://platform.instagram.com/en_US/embeds.js")
    }

    private fun importTwitterJavascript(document: Document, didomiVendorId: String) {
        document.head().appendElement("script")
            .attr("type", "didomi/javascript")
            .attr("data-vendor", didomiVendorId)
            .attr("async", null)
            .attr("src", "https://platform.twitter.com/widgets.js")
            .attr("charset", "utf-8")
    }

    /**
     * Fills the audio.html template: its play button calls openAudioEmbed with the quoted embed
     * id, and a blank title leaves the template's own title text in place.
     */
    private fun replaceAudioEmbed(
        context: Context,
        source: String,
        pattern: Pattern,
        embed: MarkdownAudioEmbed,
    ): String {
        val code = FileUtils.loadResource(context, "audio.html", ENCODING_TYPE)
        val element = createEmbedShell(code, EMBED_TYPE_AUDIO)
        // The call targets a script global named after WebAppInterface's simple name, the name the
        // bridge handed to WebViewFactory must be exposed under.
        val script = "${WebAppInterface::class.java.simpleName}.openAudioEmbed(${JSONObject.quote(embed.id)})"
        element.getElementsByClass("audio-player-button").first()?.attr("onclick", script)
        if (embed.title.isNotBlank()) {
            element.getElementsByClass("audio-player-title").first()?.text(embed.title)
        }
        return replaceEmbedInSource(source, pattern, element)
    }

    /**
     * Fills the bounce.html template: the redirect element opens the station and embed through the
     * bridge and shows the title, the title element shows the label.
     */
    private fun replaceBounceEmbed(
        context: Context,
        source: String,
        pattern: Pattern,
        embed: MarkdownBounceEmbed,
    ): String {
        val code = FileUtils.loadResource(context, "bounce.html", ENCODING_TYPE)
        val element = createEmbedShell(code, EMBED_TYPE_BOUNCE)
        val script = "${WebAppInterface::class.java.simpleName}.openBounceEmbed(${JSONObject.quote(embed.stationId)}, ${JSONObject.quote(embed.id)})"
        element.getElementsByClass("redirect").first()?.attr("onclick", script)
        // Title and label are URL-decoded first, e.g. "Radio%20Jazz+Live" becomes "Radio Jazz
        // Live"; a malformed percent sequence throws IllegalArgumentException out of renderHtml.
        element?.getElementsByClass("redirect")?.first()?.text(URLDecoder.decode(embed.title, ENCODING_TYPE))
        element?.getElementsByClass("title")?.first()?.text(URLDecoder.decode(embed.bounceLabel, ENCODING_TYPE))
        return replaceEmbedInSource(source, pattern, element)
    }

    /**
     * Every match of pattern gets the same markup; escapeReplacement makes "$" and "\" in the HTML
     * literal instead of group references.
     */
    private fun replaceEmbedInSource(source: String, pattern: Pattern, element: Element) = source.replace(pattern.toRegex(), Regex.escapeReplacement(element.outerHtml()))

    /**
     * Recursively takes the first remaining entry, rewrites source for it, drops that pattern and
     * recurses until the map is empty, so depth equals the number of embeds and an empty map
     * returns source unchanged. Order follows the map's iteration order, and later patterns also
     * see markup inserted by earlier ones. An embed type outside the four handled throws
     * IllegalStateException.
     */
    private fun replaceEmbeds(
        context: Context,
        source: String,
        embedMatcher: Map<Pattern, MarkdownEmbed>,
        blacklistMatcher: List<Pattern>,
        fallbackUrl: String,
    ): String {
        val (pattern, embed) = embedMatcher.toList().firstOrNull() ?: return source
        val newSource = when (embed) {
            is MarkdownImageEmbed -> replaceImageEmbed(context, source, pattern, embed)
            is MarkdownWebEmbed -> replaceWebEmbed(context, source, pattern, embed, blacklistMatcher, fallbackUrl)
            is MarkdownAudioEmbed -> replaceAudioEmbed(context, source, pattern, embed)
            is MarkdownBounceEmbed -> replaceBounceEmbed(context, source, pattern, embed)
            else -> throw IllegalStateException("Embed ${embed::class.java.simpleName} is not supported")
        }
        // Works on a copy so the caller's map is never modified.
        val newMatcher = embedMatcher.toMutableMap()
            .also {
                it.remove(pattern)
            }
        return replaceEmbeds(context, newSource, newMatcher, blacklistMatcher, fallbackUrl)
    }

    private fun replaceImageEmbed(
        context: Context,
        source: String,
        pattern: Pattern,
        embed: MarkdownImageEmbed,
    ): String {
        val code = FileUtils.loadResource(context, "image.html", ENCODING_TYPE)
        val element = createEmbedShell(code, EMBED_TYPE_IMAGE)
        val script = "${WebAppInterface::class.java.simpleName}.openImageEmbed(${JSONObject.quote(embed.id)})"
        element.getElementsByClass("picture-frame").first()?.attr("onclick", "window.$script")
        element.getElementsByClass("picture").first()?.attr("src", embed.url)
            ?.attr("onerror", "this.style.opacity='0'")
        element.getElementsByClass("copyright").first()?.text(embed.credit)
        return replaceEmbedInSource(source, pattern, element)
    }

    /**
     * Only the first match of pattern is tested against the blacklist, yet every match is
     * replaced. If any blacklist pattern occurs inside that match (e.g. pattern "twitter" within
     * "{% embed twitter 123 %}"), all matches become a preview card when embed.url is set, else a
     * blacklist card linking to fallbackUrl. Otherwise the embed's own html is wrapped, with
     * consent gating when Didomi values are present.
     */
    private fun replaceWebEmbed(
        context: Context,
        source: String,
        pattern: Pattern,
        embed: MarkdownWebEmbed,
        blacklistMatcher: List<Pattern>,
        fallbackUrl: String,
    ): String {
        val matcher = pattern.matcher(source)
        val embedCode = if (matcher.find()) {
            matcher.group(0)
        } else null
        // The return inside run and forEach is non-local and leaves replaceWebEmbed with the first
        // blacklist hit.
        embedCode?.run {
            blacklistMatcher.forEach { blacklisted ->
                if (blacklisted.toRegex().containsMatchIn(this)) {
                    return replaceEmbedInSource(
                        source,
                        pattern,
                        embed.url?.let {
                            createPreviewEmbed(context, it)
                        } ?: createBlacklistEmbed(context, fallbackUrl),
                    )
                }
            }
        }
        val element = createEmbedShell(
            embed.html,
            embed.queryType,
            embed.didomiVendorId,
            embed.didomiPurposes,
        )
        // Forces width="100%" on each element carrying a width, e.g. an iframe width="560".
        // Consent-gated code sits in a data node, not elements, so it is untouched here.
        element.getElementsByAttribute("width").attr("width", "100%")
        return replaceEmbedInSource(source, pattern, element)
    }

    /**
     * Appends two children to the shell: a notice showing the purposes text (parsed as HTML) with
     * an accept button and a preferences link, then a "didomi/html" script holding the embed code
     * as a raw data node so jsoup neither parses nor escapes it.
     */
    private fun wrapWithDidomiJsAndAddConsentBlock(vendorId: String, purposes: String, code: String, elementShell: Element) {
        val elementConsentBlock = Element("div")
            .addClass("embed-blocked")
            .attr("id", "didomi-blocked-embed")
            .attr("data-check-didomi-vendor", vendorId)
            .also { outerDiv ->
                outerDiv.appendElement("div").append(purposes)
                // The button passes itself to acceptDidomiVendor so the handler can read its
                // data-accept-didomi-vendor value.
                outerDiv.appendElement("div").appendElement("button")
                    .addClass("action-button red round smaller")
                    .attr("data-accept-didomi-vendor", vendorId)
                    .attr("onclick", "acceptDidomiVendor(this)")
                    .appendText("J'autorise")
                outerDiv.appendElement("a")
                    .addClass("action-parameters")
                    .attr("data-didomi-preferences-show", "1")
                    .attr("onclick", "showMobileSdkPreferences()")
                    .appendText("Gérer mes choix")
            }
        val elementVendorJs = Element("script")
            .attr("type", "didomi/html")
            .attr("data-vendor", vendorId)
            .also { script ->
                script.appendChild(DataNode(code))
            }
        // Notice first, then the gated script, both as direct children of the shell.
        elementConsentBlock.appendTo(elementShell)
        elementVendorJs.appendTo(elementShell)
    }

    /**
     * Wraps the given view in a MarkdownFragment, replaces whatever the container holds, tags it
     * with the class's simple name and returns the fragment; commit() schedules the transaction
     * rather than running it at once.
     */
    fun renderFragment(
        supportFragmentManager: FragmentManager,
        containerId: Int,
        rawContent: View,
    ) = MarkdownFragment.newInstance(rawContent).also {
        supportFragmentManager.beginTransaction()
            .replace(containerId, it, MarkdownFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Builds Markdown made of a single embed tag and a pattern matching it with the braces
     * escaped, e.g. queryType "youtube" and id "abc" give "{% embed youtube abc %}". commonmark
     * leaves braces and "%" unescaped, so the pattern still finds the tag in the rendered
     * paragraph. No blacklist, an empty fallback and the full-size video CSS are used.
     */
    fun renderFullSizeVideoEmbedHtml(context: Context, embedVideoType: FullSizeEmbedVideoType, embedVideoId: String, customStylePath: String? = null, iso3166DigitCountryCode: String? = null) = renderHtml(
        context,
        "{% embed ${embedVideoType.queryType} $embedVideoId %}",
        hashMapOf<Pattern, MarkdownEmbed>().also {
            it["\\{% embed ${embedVideoType.queryType} $embedVideoId %\\}".toPattern()] = MarkdownWebEmbed(
                embedVideoId,
                null,
                htmlFromEmbedVideoType(embedVideoType, embedVideoId),
                embedVideoType.didomiVendorId,
                embedVideoType.didomiPurposes,
                queryType = embedVideoType.queryType,
            )
        },
        ArrayList(),
        "",
        DEFAULT_FULL_SIZE_EMBED_VIDEO_CSS,
        customStylePath,
        iso3166DigitCountryCode,
    )

    /**
     * Render an HTML content.
     *
     * @param context The context.
     * @param markdown The markdown content.
     * @param embedMatcher A map containing embed patterns and [MarkdownEmbed] data.
     * @param blacklistMatcher A list of embed's pattern not allowed to be displayed in specific device.
     * @param fallbackUrl The fallback url for blacklisted embeds.
     * @param defaultCssUrl The url of the default style file.
     * @param customStylePath An optional style file loaded after the default one.
     * @param iso3166DigitCountryCode The user's country code, passed to the Didomi web SDK.
     *
     * @return the generated HTML content.
     */
    fun renderHtml(
        context: Context,
        markdown: String,
        embedMatcher: Map<Pattern, MarkdownEmbed>,
        blacklistMatcher: List<Pattern>,
        fallbackUrl: String,
        defaultCssUrl: String = DEFAULT_CSS,
        customStylePath: String? = null,
        iso3166DigitCountryCode: String? = null,
    ): String =
        Document.createShell("").run {
            // The default stylesheet comes first so a custom one added after it wins on rules of
            // equal specificity.
            head().appendElement("link").attr("rel", "stylesheet").attr("type", "text/css").attr("href", defaultCssUrl)
            customStylePath?.let { head().appendElement("link").attr("rel", "stylesheet").attr("type", "text/css").attr("href", it) }
            head().appendElement("script").attr("type", "text/javascript").attr("src", "file:///android_asset/fullscreen.js")
            head().appendElement("script").attr("type", "text/javascript").attr("src", "file:///android_asset/didomi.js")
            iso3166DigitCountryCode?.let {
                // The country code is written inside a double-quoted JavaScript string in an
                // inline script.
                head().appendElement("script").attr("type", "text/javascript").append("loadDidomiWebSdk(\"$it\");")
            }
            // Provider SDK scripts go into the head before the body content is built.
            importEmbedJavascripts(embedMatcher, this)
            body().appendElement("div")
                .addClass("content")
                .append(htmlRenderer.render(parser.parse(markdown)))
            // Embeds are replaced in the serialized HTML text, not the DOM, so patterns must match
            // the Markdown as commonmark escaped it, e.g. "&" appears as "&amp;".
            replaceEmbeds(context, html(), embedMatcher, blacklistMatcher, fallbackUrl)
        }

    /**
     * Render an MarkdownView's html content in a given WebView.
     *
     * @param activity The Activity displaying the generated WebView, on which add JavaScript Interfaces.
     * @param baseUrl The base url of the content displayed.
     * @param html The generated HTML content.
     * @param dailymotionCookie an optional Dailymotion cookie. Used to create the Dailymotion cookie.
     * @param dailymotionCookieExpiry an optional timestamp defining the Dailymotion cookie expiration date.
     *
     * @return The WebView after setup on which will be injected the provide HTML content.
     */
    fun renderView(
        activity: AppCompatActivity,
        baseUrl: String,
        html: String,
        wai: WebAppInterface? = null,
        dailymotionCookie: String? = null,
        dailymotionCookieExpiry: Long? = null,
    ): WebView {
        // The anonymous WebAppInterface forwards each call to wai, so every callback does nothing
        // when wai is null.
        return webViewFactory.getWebView(
            activity,
            object : WebAppInterface() {
                // Injects the native Didomi SDK's WebView script before calling handleEmbedNotice;
                // any failure, such as Didomi not being ready, is logged and wai is still
                // notified.
                override fun onPageFinished(view: WebView, url: String) {
                    // inject android didomi js context into webview page
                    try {
                        view.loadUrl("javascript:" + Didomi.getInstance().getJavaScriptForWebView())

                        view.loadUrl("javascript:handleEmbedNotice()")
                    } catch (e: Exception) {
                        Log.e(LOG_TAG, "failed to inject JS from android didomi sdk to web sdk.", e)
                    }

                    wai?.onPageFinished(view, url)
                }

                @Suppress("kotlin:S1133")
                @JavascriptInterface
                override fun openAudioEmbed(audioEmbedId: String) {
                    wai?.openAudioEmbed(audioEmbedId)
                }

                @JavascriptInterface
                override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {
                    wai?.openBounceEmbed(stationId, bounceEmbedId)
                }

                @JavascriptInterface
                override fun openImageEmbed(imageEmbedId: String) {
                    wai?.openImageEmbed(imageEmbedId)
                }

                @JavascriptInterface
                override fun openUri(uri: String) {
                    wai?.openUri(uri)
                }

                // Without @JavascriptInterface this method is not exposed to page script.
                override fun refreshScreen() {
                    wai?.refreshScreen()
                }
            },
        ).also { webView ->
            webView.addJavascriptInterface(object : LinkPreviewInterface() {
                @JavascriptInterface
                override fun previewUri(elementId: String, uri: String) {
                    // TextCrawler fetches the page and reports through onPos; a null SourceContent
                    // leaves the card as it was.
                    TextCrawler().makePreview(object : LinkPreviewCallback {
                        override fun onPre() {
                        }

                        override fun onPos(sourceContent: SourceContent?, b: Boolean) {
                            sourceContent?.let {
                                val title = it.title
                                val description = it.description
                                val images = it.images
                                // page data is quoted as JS literals and set as plain text
                                val jsCommand = "document.getElementById(${JSONObject.quote(elementId)}).style.visibility = \"visible\";" +
                                    "document.getElementById(${JSONObject.quote(elementId)}).getElementsByClassName(\"title\")[0].textContent = ${JSONObject.quote("$title")};" +
                                    "document.getElementById(${JSONObject.quote(elementId)}).getElementsByClassName(\"copyright\")[0].textContent = ${JSONObject.quote("$description")};" +
                                    "document.getElementById(${JSONObject.quote(elementId)}).getElementsByClassName(\"preview\")[0].src = ${JSONObject.quote("${images.firstOrNull()}")};"
                                // Shows the card, sets title and description as textContent, and
                                // points its preview image at the first image found.
                                webView.evaluateJavascript(jsCommand, null)
                            }
                        }
                    }, uri)
                }
            }, LinkPreviewInterface::class.java.simpleName)

            // Runs before the page is loaded, so whatever CookieUtil sets is in place when the
            // page's embeds start their requests.
            CookieUtil().cookieDailymotion(dailymotionCookie, dailymotionCookieExpiry)

            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // WebView exposes an added interface only to pages loaded afterwards, so this must
            // precede loadDataWithBaseURL.
            webView.addJavascriptInterface(
                WebViewJavaScriptInterface(activity, wai),
                JS_INTERFACE_KEY,
            )

            // baseUrl resolves relative links and gives the page its origin; no history url is
            // given.
            webView.loadDataWithBaseURL(
                baseUrl,
                html,
                MIME_TYPE,
                ENCODING_TYPE,
                null,
            )

            // Transparent so the host layout's background shows behind the content.
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Holds the activity weakly so a WebView outliving it does not keep it alive; appInterface is
     * told to refresh once consent changes.
     */
    class WebViewJavaScriptInterface(activity: AppCompatActivity, private val appInterface: WebAppInterface?) {
        private val activityRef = WeakReference(activity)

        @JavascriptInterface
        fun accept(vendorId: String) {
            try {
                val didomi = Didomi.getInstance()
                // An unknown vendor id is logged and the return leaves accept without changing
                // anything.
                val vendor = didomi.getVendor(vendorId) ?: let {
                    Log.e(LOG_TAG, "sdk mobile:$vendorId not found.")
                    return
                }

                val consentEnabledPurposes = didomi.userStatus.purposes.consent.enabled.toMutableSet()
                consentEnabledPurposes.addAll(vendor.purposeIds)

                val consentDisabledPurposes = didomi.userStatus.purposes.consent.disabled.toMutableSet()
                consentDisabledPurposes.removeAll(vendor.purposeIds.toSet())

                val legitimateInterestsEnabledPurposes = didomi.userStatus.purposes.legitimateInterest.enabled
                val legitimateInterestsDisabledPurposes = didomi.userStatus.purposes.legitimateInterest.disabled

                val consentEnabledVendors = didomi.userStatus.vendors.consent.enabled.toMutableSet()
                    .also { it.add(vendorId) }
                val consentDisabledVendors = didomi.userStatus.vendors.consent.disabled.toMutableSet()
                    .also { it.remove(vendorId) }

                val legitimateInterestsEnabledVendors = didomi.userStatus.vendors.legitimateInterest.enabled
                val legitimateInterestsDisabledVendors = didomi.userStatus.vendors.legitimateInterest.disabled

                val updated = didomi.setUserStatus(
                    consentEnabledPurposes,
                    consentDisabledPurposes,
                    legitimateInterestsEnabledPurposes,
                    legitimateInterestsDisabledPurposes,
                    consentEnabledVendors,
                    consentDisabledVendors,
                    legitimateInterestsEnabledVendors,
                    legitimateInterestsDisabledVendors,
                )
                if (updated) {
                    appInterface?.refreshScreen()
                }
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Failed to update UserStatus in Didomi", e)
            }
        }

        /**
         * One-shot listener: the first consent change refreshes the screen, then the listener
         * unregisters itself.
         */
        private val eventListener = object : EventListener() {
            override fun consentChanged(event: ConsentChangedEvent) {
                appInterface?.refreshScreen()
                Didomi.getInstance().removeEventListener(this)
            }
        }

        @JavascriptInterface
        fun showDidomiPreferences() {
            // Does nothing once the activity has been collected.
            if (activityRef.get() != null) {
                try {
                    // Removing before adding keeps repeated calls from registering the listener
                    // twice.
                    Didomi.getInstance().removeEventListener(eventListener)
                    Didomi.getInstance().addEventListener(eventListener)
                    Didomi.getInstance().showPreferences(activityRef.get())
                } catch (e: DidomiNotReadyException) {
                    Log.e(LOG_TAG, "failed to show didomi preferences", e)
                }
            }
        }
    }
}
