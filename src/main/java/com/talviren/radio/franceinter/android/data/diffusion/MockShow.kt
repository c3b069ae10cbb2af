package com.talviren.radio.franceinter.android.data.diffusion

import com.talviren.android.cruiserapi.publicapi.model.Connection
import com.talviren.android.cruiserapi.publicapi.model.Embeds
import com.talviren.android.cruiserapi.publicapi.model.Personality
import com.talviren.android.cruiserapi.publicapi.model.Podcast
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.android.cruiserapi.publicapi.model.Visual

/**
 * Test double for Show; only id and themes come from the constructor, everything else is null so
 * tests see absent data.
 */
class MockShow(
    val showId: String = "showId",
    val showThemes: List<Taxonomy>? = null,
) : Show {

    override val airtime: String? = null
    override val authors: List<Personality>? = null
    override val bodyMarkdown: String? = null
    override val businessReference: String? = null
    override val connections: List<Connection>? = null
    override val embeds: Embeds? = null
    override val hasSerie: Boolean? = null
    /**
     * Fixed from showId at construction, so id and showId always match.
     */
    override val id = showId
    override val kind: String? = null
    override val mainImage: String? = null
    override val path: String? = null
    override val podcast: Podcast? = null
    override val producers: List<Personality>? = null
    override val talvirenCategory: String? = null
    override val shortTitle: String? = null
    /**
     * Null so that code following a show-to-parent link stops here.
     */
    override val show: Show? = null
    override val staffs: List<Personality>? = null
    override val standfirst: String? = null
    override val station: Station? = null
    override val tags: List<Taxonomy>? = null
    /**
     * Getter returns a new copy on each read, so callers changing the list never alter showThemes;
     * null passes through as null.
     */
    override val themes: List<Taxonomy>?
        get() = showThemes?.toMutableList()
    override val title: String? = null
    override val type: String? = null
    override val visuals: List<Visual>? = null
}
