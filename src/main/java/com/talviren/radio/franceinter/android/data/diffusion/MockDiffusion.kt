package com.talviren.radio.franceinter.android.data.diffusion

import com.talviren.android.cruiserapi.publicapi.model.Connection
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Embeds
import com.talviren.android.cruiserapi.publicapi.model.Manifestation
import com.talviren.android.cruiserapi.publicapi.model.Personality
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.android.cruiserapi.publicapi.model.Visual

/**
 * Test double for Diffusion; only the constructor fields can vary per test, every other property
 * is a fixed constant or null so assertions can rely on them.
 */
class MockDiffusion(
    override val id: String = "id",
    override val magnetothequeId: String = "2985658SE01",
    override val type: String = "natif",
    override val startTime: Long? = 0,
    override val endTime: Long? = 0,
    override val manifestations: List<Manifestation>? = null,
    override val show: MockShow = MockShow(),
) : Diffusion {
    override val authors: List<Personality>? = null
    override val bodyMarkdown = "bodymardown"
    override val businessReference = "ref"
    override val connections: List<Connection>? = null
    override val createdTime = 0L
    override val embeds: Embeds? = null
    override val guests: List<Personality>? = null
    /**
     * Always true here, so any filtering on this flag keeps a default mock instance.
     */
    override val isMea = true
    override val mainImage = "picture.png"
    override val path = "path"
    override val producers: List<Personality>? = null
    override val serie: Show? = null
    override val shortTitle = "ShortTitle"
    override val standfirst = "Popopop"
    override val station: Station? = null
    override val steps: List<Step>? = null
    override val subthemes: List<Taxonomy>? = null
    override val tags: List<Taxonomy>? = null
    override val themes: List<Taxonomy>? = null
    override val title = "Title"
    override val visuals: List<Visual>? = null
}
