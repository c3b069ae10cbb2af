package com.talviren.android.cruiserapi.bodymarkdown.exceptions;

/**
 * For any parsing exception which will defines a Markdown Error Page or any parsing issues to catch
 */
public class MarkdownParsingException extends Exception {

    /**
     * The cause is kept so callers can tell which underlying failure turned the page into an error
     * page.
     */
    public MarkdownParsingException(String message, Throwable ex) {
        super(message, ex);
    }

}
