/*
 * Implements Show with fixed data for MockDiffusion, which takes one as its show. Only the id and
 * the themes come from the constructor, and every other getter returns null. With no shared state,
 * instances can be built and read in any order.
 */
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
 * Both parameters have defaults, so MockShow() has the id "showId" and null themes.
 */
class MockShow(
    val showId: String = "showId",
    val showThemes: List<Taxonomy>? = null,
) : Show {

    override fun getAirtime(): String? = null
    override fun getAuthors(): List<Personality>? = null
    override fun getBodyMarkdown(): String? = null
    override fun getBusinessReference(): String? = null
    override fun getConnections(): List<Connection>? = null
    override fun getEmbeds(): Embeds? = null
    override fun getHasSerie(): Boolean? = null
    override fun getId() = showId
    override fun getKind(): String? = null
    override fun getMainImage(): String? = null
    override fun getPath(): String? = null
    override fun getPodcast(): Podcast? = null
    override fun getProducers(): List<Personality>? = null
    override fun getTalvirenCategory(): String? = null
    override fun getShortTitle(): String? = null
    override fun getShow(): Show? = null
    override fun getStaffs(): List<Personality>? = null
    override fun getStandfirst(): String? = null
    override fun getStation(): Station? = null
    override fun getTags(): List<Taxonomy>? = null
    /**
     * toMutableList builds a new list on each call, so a caller that changes the result alters
     * neither showThemes nor later results. A null showThemes stays null.
     */
    override fun getThemes(): List<Taxonomy>? = showThemes?.toMutableList()
    override fun getTitle(): String? = null
    override fun getType(): String? = null
    override fun getVisuals(): List<Visual>? = null
}
