/*
 * Maps each include option to a fixed string and turns any chosen options into a list of those
 * strings. Constants are grouped by their leading segment. A dotted value such as "show.producers"
 * names a path below an earlier segment, so SHOW and SHOW_PRODUCER are separate constants with
 * distinct strings. Callers pick constants and pass them to getQueryList. Its result has the same
 * nullable List<String> type as LatestDiffusionsByShowsRequest.include.
 */
package com.talviren.android.cruiserapi.publicapi.model.request

/**
 * getQueryList emits the value string, not the constant name, and the two often differ in form.
 * For example, CHILD_STATION carries "childStations" and STEP carries "steps".
 */
enum class ReqInclude(val value: String) {

    TRACK("track"),
    TRACK_RELEASE("track.release"),

    DIFFUSION("diffusion"),
    DIFFUSIONS("diffusions"),
    DIFFUSIONS_PRODUCERS("diffusions.producers"),
    DIFFUSION_MANIFESTATION("diffusion.manifestations"),
    DIFFUSIONS_MANIFESTATION("diffusions.manifestations"),
    DIFFUSION_PRODUCERS("diffusion.producers"),
    DIFFUSIONS_SHOW("diffusions.show"),
    DIFFUSION_SHOW("diffusion.show"),
    DIFFUSION_SERIES("diffusion.series"),
    DIFFUSION_SHOW_STATION("diffusion.show.station"),

    STATION("station"),

    PARENT_STATION("parentStation"),

    CHILD_STATION("childStations"),

    PODCAST("podcast"),

    STEP("steps"),

    CHILDREN_STEP("children-steps"),

    /**
     * These values start with the hyphenated segment "children-steps", unlike the camelCase
     * "childStations" value of CHILD_STATION.
     */
    CHILDREN_STEP_DIFFUSION("children-steps.diffusion"),
    CHILDREN_STEP_DIFFUSION_MANIFESTATION("children-steps.diffusion.manifestations"),
    CHILDREN_STEP_SHOW("children-steps.show"),
    CHILDREN_STEP_SHOW_PRODUCER("children-steps.show.producers"),
    CHILDREN_STEP_DIFFUSION_PRODUCER("children-steps.diffusion.producers"),
    CHILDREN_STEP_DIFFUSION_SERIES("children-steps.diffusion.series"),

    STEP_CHILDREN_STEP("steps.children-steps"),
    STEP_CHILDREN_STEP_SHOW("steps.children-steps.show"),
    STEP_CHILDREN_STEP_SHOW_PRODUCER("steps.children-steps.show.producers"),
    STEP_CHILDREN_STEP_DIFFUSION_MANIFESTATION("steps.children-steps.diffusion.manifestations"),
    STEP_CHILDREN_STEP_DIFFUSION("steps.children-steps.diffusion"),

    PARENT_STEP("parent-step"),

    SERIES("series"),

    SHOW("show"),

    SHOWS("shows"),
    SHOWS_PRODUCERS("shows.producers"),

    SHOW_PRODUCER("show.producers"),
    SHOW_AUTHOR("show.authors"),
    SHOW_STAFF("show.staffs"),
    SHOW_TAG("show.tags"),
    SHOW_THEME("show.themes"),
    SHOW_PODCAST("show.podcast"),
    SHOW_STATION("show.station"),

    MANIFESTATION("manifestations"),

    PRODUCER("producers"),

    TAG("tags"),
    THEME("themes"),
    SUBTHEME("subthemes"),
    AUTHOR("authors"),
    STAFF("staffs"),
    GUESTS("guests"),

    HIGHLIGHT_ELEMENT("highlightElements"),

    HIGHLIGHT_ELEMENT_DIFFUSION("highlightElements.diffusion"),
    HIGHLIGHT_ELEMENT_SHOW("highlightElements.show"),
    HIGHLIGHT_ELEMENT_STATION("highlightElements.station"),
    HIGHLIGHT_ELEMENT_DIFFUSION_SHOW("highlightElements.diffusion.show"),
    HIGHLIGHT_ELEMENT_DIFFUSION_SHOW_PRODUCER("highlightElements.diffusion.show.producers"),
    HIGHLIGHT_ELEMENT_DIFFUSION_PRODUCER("highlightElements.diffusion.producers"),
    HIGHLIGHT_ELEMENT_DIFFUSION_MANIFESTATION("highlightElements.diffusion.manifestations"),
    HIGHLIGHT_ELEMENT_DIFFUSION_STATION("highlightElements.diffusion.station"),
    HIGHLIGHT_ELEMENT_ARTICLE("highlightElements.article"),
    HIGHLIGHT_ELEMENT_TAXONOMY("highlightElements.taxonomy"),
    HIGHLIGHT_ELEMENT_HIGHLIGHT("highlightElements.highlight");

    companion object {

        /**
         * Returns null rather than an empty list when called with no arguments. Otherwise it maps
         * each argument to its value in call order and keeps duplicates, so getQueryList(SHOW,
         * SHOW_PRODUCER) gives ["show", "show.producers"].
         */
        fun getQueryList(vararg includes: ReqInclude): List<String>? {
            return if (includes.isEmpty()) null else includes.map { it.value }
        }

    }
}
