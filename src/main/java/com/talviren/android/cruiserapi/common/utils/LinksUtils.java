package com.talviren.android.cruiserapi.common.utils;

public abstract class LinksUtils {



    /**
     * Matches one slash, a "v" and one or more digits, e.g. "/v1" or "/v12".
     */
    public final static String LINK_VERSION_START_REGEX = "[/]{1}[v]{1}[0-9]+";

    /**
     * Removes a leading version segment (e.g. "/v1") and a leading slash from a link
     *
     * @param link link possibly starting with a version segment
     * @return link without version
     */
    public static String removeVersionfromLink(String link) {

        if (link == null || link.isEmpty())
            return link;

        // The pattern is anchored to the start, so only a version at the beginning is removed,
        // e.g. "/v1/shows/3" becomes "/shows/3" and then "shows/3".
        if (link.matches(LINK_VERSION_START_REGEX + ".*$"))
            link = link.replaceFirst(LINK_VERSION_START_REGEX, "");

        // Runs even when there is no version, so "/shows" also becomes "shows".
        if (link.startsWith("/"))
            link = link.substring(1);

        return link;
    }


}
