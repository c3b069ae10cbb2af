/*
 * Stand-in for the MarkdownView library (not served by any registry): a style sheet linked by url.
 */
package br.tiagohm.markdownview.css;

public class ExternalStyleSheet extends StyleSheet {

    private final String url;
    private final String media;

    public ExternalStyleSheet(String url, String media) {
        this.url = url;
        this.media = media;
    }

    /**
     * A style sheet of the app's assets.
     */
    public static ExternalStyleSheet fromAsset(String path, String media) {
        return new ExternalStyleSheet("file:///android_asset/" + path, media);
    }

    @Override
    public String toHTML() {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + url + "\""
                + (media == null ? "" : " media=\"" + media + "\"") + " />";
    }
}
