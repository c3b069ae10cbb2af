/*
 * Renders the app's Compose buttons in a real ComponentActivity under Robolectric and inspects the
 * semantics tree rather than pixels. render builds a fresh activity for each call, wraps the
 * content in ApplicationTheme and flattens the unmerged semantics tree into a list. texts pulls
 * the displayed strings out of that list, and tests find clickable nodes by their OnClick action.
 */
package com.talviren.radio.franceinter.android.components

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Compose components render through the real Compose runtime, inside an activity. */
@RunWith(RobolectricTestRunner::class)
class ComponentsRenderTest {

    /**
     * Each call builds its own activity, so two renders in one test never share a tree.
     */
    private fun render(content: @androidx.compose.runtime.Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ApplicationTheme({ content() }, false) }
        // Idling lets setContent attach its compose view to the window, so findRoot can reach it.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView)!!
        // A second idle runs any composition still pending before the semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each text node separate, so a label and a description appear as
        // distinct strings.
        return allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Searches the view hierarchy depth-first and returns the first compose root, or null when
     * there is none, which makes the !! in render throw.
     */
    private fun findRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) }
        }

    /**
     * Pre-order flattening, so a parent always comes before its children.
     */
    private fun allNodes(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { allNodes(it) }

    /**
     * Nodes without a Text property add nothing, and a node with several text values adds each
     * one.
     */
    private fun texts(nodes: List<SemanticsNode>) =
        nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun textButtonShowsItsLabelInCapitalsAndRunsItsAction() {
        var clicks = 0
        val nodes = render { TextButton(actionOnClick = { clicks++ }, text = "Voir tout") }

        // The rendered texts are the failure message, so a missing label shows what was drawn
        // instead; the label is expected upper-cased.
        assertTrue(texts(nodes).toString(), "VOIR TOUT" in texts(nodes))
        // Invoking the first node with a click action runs the lambda at once, so clicks is 1
        // without idling.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun circleImageButtonShowsItsDescriptionOnlyWhenGiven() {
        val withDescription = texts(render {
            CircleImageButton(imageId = R.drawable.ic_share, text = "Mes écoutes", description = "Reprendre", onClick = {})
        })
        val without = texts(render {
            CircleImageButton(imageId = R.drawable.ic_share, text = "Mes écoutes", onClick = {})
        })

        assertTrue(withDescription.toString(), withDescription.containsAll(listOf("Mes écoutes", "Reprendre")))
        // Exact equality shows that no other text is rendered when description is omitted.
        assertEquals(listOf("Mes écoutes"), without)
    }
}
