/*
 * Stand-in for the MarkdownView library (not served by any registry): a style sheet the view puts
 * in the head of the HTML it loads.
 */
package br.tiagohm.markdownview.css;

public abstract class StyleSheet {

    /**
     * @return the HTML element that brings the style sheet in
     */
    public abstract String toHTML();
}
