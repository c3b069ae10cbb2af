/*
 * Checks the markdown body module under Robolectric. An article fetched from StubServer is split
 * by MarkdownEmbedRenderer into ordered text and embed parts. Those parts are then built into one
 * child view each, while a Recorder captures audio clicks. Separate tests render a body to HTML,
 * drive the link-preview JavaScript bridge of a rendered WebView, lay out an image embed that
 * lacks a width, attach a fragment made through its no-argument constructor, and start the
 * full-screen video activity.
 */
package com.talviren.android.markdown

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.talviren.android.cruiserapi.bodymarkdown.MarkdownEmbedRenderer
import com.talviren.android.cruiserapi.bodymarkdown.R
import com.talviren.android.cruiserapi.bodymarkdown.formatter.ImagePartFormatter
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedImage
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart
import com.talviren.android.cruiserapi.bodymarkdown.ui.activity.dailymotion.DailymotionFullScreenActivity
import com.talviren.android.cruiserapi.bodymarkdown.utils.ImagePreset
import com.talviren.android.cruiserapi.bodymarkdown.utils.MarkdownStyle
import com.talviren.android.cruiserapi.common.utils.CruiserUtils
import com.talviren.android.cruiserapi.publicapi.CruiserApi
import com.talviren.android.cruiserapi.publicapi.model.EmbedImage
import com.talviren.android.markdown.bridge.LinkPreviewInterface
import com.talviren.android.markdown.fragment.MarkdownFragment
import com.talviren.android.markdown.model.MarkdownImageEmbed
import com.talviren.android.markdown.model.base.MarkdownEmbed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.webapi.StubServer
import java.util.regex.Pattern

/**
 * An article's markdown body, rendered into views with its embeds, and as HTML; the video player
 * it opens.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleBodyTest {

    /**
     * Keeps each audio embed whose play control was clicked; the link callbacks do nothing.
     */
    private class Recorder : MarkdownEmbedRenderer.EmbedActionCallback {
        val audios = mutableListOf<MarkdownEmbedAudio>()
        override fun onAudioPlayClick(embedAudio: MarkdownEmbedAudio) {
            audios.add(embedAudio)
        }
        override fun onWebLinkClick(link: String) {}
        override fun onMailToLinkClick(mailAdress: String) {}
        override fun onTelLinkClick(telNumber: String) {}
    }

    @Test
    fun articleBodyIsSplitIntoTextAndEmbedViews() {
        StubServer.start()
        val api = CruiserApi.Builder().setToken("test-token").setBaseUrl(CruiserUtils.DEFAULT_BASE_URL_V1).build()
        // The second argument asks for images in the 568x568 preset.
        val article = api.getActuality("art-eclipse", "568x568")
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recorder = Recorder()
        val renderer = MarkdownEmbedRenderer(MarkdownStyle.Builder().build(), Picasso.Builder(context).build(), recorder)

        val body = renderer.parseMarkdown(article.bodyMarkdown, article.embeds)
        // Parts keep body order, with each embed between the texts around it: one image and one
        // audio embed give five parts.
        assertEquals(listOf("text", "image", "text", "audio", "text"), body.embedParts.values.map { it.embedPartType })

        val view = renderer.generateBody(context, LayoutInflater.from(context), body, article.title) as ViewGroup
        // One child view per part, in the same order as the parts.
        assertEquals(5, view.childCount)
        // The legend is followed by a credit after " ©", which is cut off before comparing.
        assertEquals("Une éclipse partielle", (view.findViewById<View>(R.id.embedImgLegend) as TextView).text.toString().substringBefore(" ©"))
        // Child 3 is the audio part (text, image, text, audio, text), so this click must reach
        // Recorder.
        view.getChildAt(3).performClick()
        // single() fails unless exactly one audio click was recorded.
        assertEquals("L'éclipse expliquée", recorder.audios.single().title)
        assertEquals("https://api.broadcaster.example/media/aod/m-diff-planetes-1.mp3", recorder.audios.single().url)
    }

    @Test
    fun renderedHtmlReplacesAnImageEmbedWithItsFrame() {
        val markdown = "Avant\n\n{% image img-1 %}\n\nAprès"
        // Each pattern matches one embed tag in the markdown, and the map ties it to the embed
        // that replaces the tag.
        val embeds = mapOf<Pattern, MarkdownEmbed>(
            Pattern.compile("\\{% image img-1 %\\}") to MarkdownImageEmbed("img-1", "https://img.example/1.jpg", "Légende", "Léa", null)
        )
        val html = MarkdownRenderer().renderHtml(ApplicationProvider.getApplicationContext(), markdown, embeds, emptyList(), "")
        assertTrue(html, html.contains("src=\"https://img.example/1.jpg\""))
        assertTrue(html, html.contains("Légende © Léa"))
        // The click handler passes the embed id; its quotes appear as &quot; because the call sits
        // inside an HTML attribute.
        assertTrue(html, html.contains("WebAppInterface.openImageEmbed(&quot;img-1&quot;)"))
        // No raw embed tag is left in the output.
        assertTrue(html, !html.contains("{% image"))
    }

    @Test
    fun linkPreviewAnswerFindsItsElementWhateverItsId() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // Robolectric's WebView shadow hands back the JavaScript interface the rendered view
        // registered, looked up by its class name.
        val webView = MarkdownRenderer().renderView(activity, "https://www.broadcaster.example/", "<p>Avant</p>")
        val preview = shadowOf(webView).getJavascriptInterface(LinkPreviewInterface::class.java.simpleName) as LinkPreviewInterface

        // An id holding a quote; the page cannot be read, so the answer carries no page data
        preview.previewUri("lien \"1\"", "http://127.0.0.1:1/")
        // The answer is evaluated asynchronously: the loop idles the main looper and sleeps until
        // some script has been evaluated or 20 seconds of real time pass.
        val deadline = System.currentTimeMillis() + 20000
        while (shadowOf(webView).lastEvaluatedJavascript == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val script = shadowOf(webView).lastEvaluatedJavascript
        // Splitting on the lookup and subtracting one counts its occurrences: four lookups of the
        // element, with the id's inner quotes escaped by a backslash inside the JavaScript string.
        assertEquals(4, script.split("document.getElementById(\"lien \\\"1\\\"\")").size - 1)
    }

    @Test
    fun anImageWithoutItsWidthIsLaidOut() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The JSON gives a height and a URL but no width, so Gson leaves the width unset.
        val embed = Gson().fromJson("{\"height\": 800, \"url\": \"https://img.example/1.jpg\"}", EmbedImage::class.java)
        val view = ImagePartFormatter.configureImagePartBody(
            MarkdownEmbedPart("img-1", "image", MarkdownEmbedImage(embed)), FrameLayout(context), LayoutInflater.from(context),
            ImagePreset("568x568"), Picasso.Builder(context).build(), MarkdownStyle.Builder().build()
        )
        val image = view.findViewById<View>(R.id.embedImg)
        // Fires the global layout listeners, so any listener the formatter attached runs before
        // the check.
        image.viewTreeObserver.dispatchOnGlobalLayout()
        // With no width to scale by, the image keeps a wrap_content height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, image.layoutParams.height)
    }

    @Test
    fun markdownFragmentRecreatedBySystemGetsAView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The system recreates the fragment through its no-argument constructor
        val fragment = MarkdownFragment()
        // commitNow attaches the fragment at once, so its view already exists when checked.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertNotNull(fragment.view)
    }

    @Test
    fun dailymotionPlayerHidesItsProgressOnceReady() {
        // The activity reads the video id from this extra.
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), DailymotionFullScreenActivity::class.java)
            .putExtra(DailymotionFullScreenActivity.VIDEO_ID, "x8abc")
        val activity = Robolectric.buildActivity(DailymotionFullScreenActivity::class.java, intent).setup().get()
        // After setup completes, the progress bar is expected to be gone.
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.dmProgressBar).visibility)
    }
}
