package com.talviren.radio.franceinter.android.screen.article

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An article that comes in is mapped for the screen and drawn by the article screen. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {

    /**
     * JUnit makes a new test instance per test, so each test draws into its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Every field is fixed except the stand-first and the creation time, the two inputs the tests
     * vary.
     */
    private fun article(standFirst: String?, createdTimeMs: Long?) = ArticleDto(
        id = "article-1",
        title = "La nuit des étoiles filantes",
        authorsAsString = "Claire Martin",
        createdTimeMs = createdTimeMs,
        coverImageId = null,
        standFirst = standFirst,
        mainImageCopyright = "Observatoire du Pic",
        updatedTimeMs = null,
    )

    private fun shownTexts(state: ArticleViewState): List<String> {
        activity.setContent { ApplicationTheme({ ArticleScreen(state, null, null) }, false) }
        // Running the main looper lets the composition and its semantics tree be built before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView)!!
        // Nodes are walked parent before children, and each node's Text entries are flattened in
        // order. A node without text adds nothing.
        return allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /**
     * Depth-first search for the first Compose root under the window's decor view.
     */
    private fun findRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) }
        }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { allNodes(it) }

    @Test
    fun loadedArticleShowsTitleAuthorsDateStandFirstAndCopyright() {
        val noon = GregorianCalendar(2026, Calendar.DECEMBER, 14, 12, 0).timeInMillis
        val ui = ArticleDetailUi.Mapper(activity)
            .fromArticleDto(article("  Pluie d'étoiles cette nuit.\n", noon), "https://api.example")

        val texts = shownTexts(ArticleViewState(loading = false, article = ui))

        assertEquals(
            listOf(
                "La nuit des étoiles filantes",
                "Claire Martin",
                "Lundi 14 décembre 2026",
                "Pluie d'étoiles cette nuit.",
                "© Observatoire du Pic",
            ),
            texts,
        )
    }

    @Test
    fun shortStandFirstAndMissingDateAreLeftOut() {
        // A creation time of 0 gives no date, and the short stand-first is dropped, so both UI
        // fields are null.
        val ui = ArticleDetailUi.Mapper(activity).fromArticleDto(article("Bref.", 0L), "https://api.example")
        assertNull(ui.articleStandFirst)
        assertNull(ui.articleDate)

        val texts = shownTexts(ArticleViewState(loading = false, article = ui))
        assertEquals(listOf("La nuit des étoiles filantes", "Claire Martin", "© Observatoire du Pic"), texts)
    }
}
