/*
 * Builds a Diffusion from in-memory values rather than from parsed data. A few fields come from
 * constructor arguments with defaults, and each other getter returns a fixed literal or null.
 * Instances are immutable value holders with no shared state, so repeated reads give the same
 * results. MockDiffusionDatastore returns a default instance from getDiffusionById.
 */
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
 * The defaults make MockDiffusion() usable as is. startTime and endTime default to 0, not null, so
 * callers get a number unless null is passed explicitly.
 */
class MockDiffusion(
    private val id: String = "id",
    private val magnetothequeId: String = "2985658SE01",
    private val type: String = "natif",
    private val startTime: Long? = 0,
    private val endTime: Long? = 0,
    private val manifestations: List<Manifestation>? = null,
    private val show: MockShow = MockShow(),
) : Diffusion {
    override fun getId(): String = id
    override fun getMagnetothequeId(): String = magnetothequeId
    override fun getType(): String = type
    override fun getStartTime(): Long? = startTime
    override fun getEndTime(): Long? = endTime
    override fun getManifestations(): List<Manifestation>? = manifestations
    /**
     * This returns the MockShow type rather than Show, so code holding a MockDiffusion can read
     * showId without a cast.
     */
    override fun getShow(): MockShow = show
    /**
     * From here on the values ignore the constructor: lists, station, serie and embeds are null,
     * while the strings, the created time and getIsMea are constants.
     */
    override fun getAuthors(): List<Personality>? = null
    override fun getBodyMarkdown() = "bodymardown"
    override fun getBusinessReference() = "ref"
    override fun getConnections(): List<Connection>? = null
    override fun getCreatedTime() = 0L
    override fun getEmbeds(): Embeds? = null
    override fun getGuests(): List<Personality>? = null
    override fun getIsMea() = true
    override fun getMainImage() = "picture.png"
    override fun getPath() = "path"
    override fun getProducers(): List<Personality>? = null
    override fun getSerie(): Show? = null
    override fun getShortTitle() = "ShortTitle"
    override fun getStandfirst() = "Popopop"
    override fun getStation(): Station? = null
    override fun getSteps(): List<Step>? = null
    override fun getSubthemes(): List<Taxonomy>? = null
    override fun getTags(): List<Taxonomy>? = null
    override fun getThemes(): List<Taxonomy>? = null
    override fun getTitle() = "Title"
    override fun getVisuals(): List<Visual>? = null
}
