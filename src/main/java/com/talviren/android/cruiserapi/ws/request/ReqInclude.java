/*
 * Lists the related resources that can be requested for inclusion with a response, each constant
 * carrying its exact query string. Dots chain nested relations, so "diffusion.show.station"
 * reaches through the diffusion's show to its station. getQueryList turns a varargs selection into
 * the list of those strings.
 */
package com.talviren.android.cruiserapi.ws.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Includes enum
 *
 */
public enum ReqInclude {

    /**
     * Constant names do not always mirror their strings (STEP is "steps", MANIFESTATION is
     * "manifestations"), so go by the value when adding or choosing entries.
     */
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
    DIFFUSION_SHOW_STATION("diffusion.show.station"),

    STATION("station"),
    PARENT_STATION("parentStation"),
    CHILD_STATION("childStations"),

    PODCAST("podcast"),

    STEP("steps"),
    /**
     * Hyphenated segments such as "children-steps" and "parent-step" sit beside camelCase ones
     * such as "highlightElements". Values must be copied character for character.
     */
    CHILDREN_STEP("children-steps"),
    CHILDREN_STEP_DIFFUSION("children-steps.diffusion"),
    CHILDREN_STEP_DIFFUSION_MANIFESTATION("children-steps.diffusion.manifestations"),
    CHILDREN_STEP_SHOW("children-steps.show"),
    CHILDREN_STEP_SHOW_PRODUCER("children-steps.show.producers"),
    CHILDREN_STEP_DIFFUSION_PRODUCER("children-steps.diffusion.producers"),
    STEP_CHILDREN_STEP("steps.children-steps"),
    STEP_CHILDREN_STEP_SHOW("steps.children-steps.show"),
    STEP_CHILDREN_STEP_SHOW_PRODUCER("steps.children-steps.show.producers"),
    STEP_CHILDREN_STEP_DIFFUSION_MANIFESTATION("steps.children-steps.diffusion.manifestations"),
    STEP_CHILDREN_STEP_DIFFUSION("steps.children-steps.diffusion"),

    PARENT_STEP("parent-step"),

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
    /**
     * The trailing comma before the semicolon is legal Java and ends the constant list.
     */
    HIGHLIGHT_ELEMENT_TAXONOMY("highlightElements.taxonomy"),;

    public final String value;

    ReqInclude(String value) {
        this.value = value;
    }

    /**
     * Returns null, not an empty list, for null or no arguments, so callers must handle null.
     * Otherwise it keeps the argument order and duplicates: getQueryList(SHOW, SHOW_PRODUCER)
     * gives ["show", "show.producers"]. A null element throws NullPointerException when its value
     * is read.
     */
    public static List<String> getQueryList(ReqInclude... includes) {
        if (includes == null || includes.length == 0) return null;
        List<String> out = new ArrayList<>();
        for (ReqInclude reqInclude : includes) {
            out.add(reqInclude.value);
        }
        return out;
    }
}
