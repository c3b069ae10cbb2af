/*
 * Stand-in for the link-preview library (not served by any registry): told before a page is read
 * and with what was found in it.
 */
package com.leocardz.link.preview.library;

public interface LinkPreviewCallback {

    void onPre();

    /**
     * @param sourceContent what was read from the page
     * @param isNull true when the page could not be read
     */
    void onPos(SourceContent sourceContent, boolean isNull);
}
