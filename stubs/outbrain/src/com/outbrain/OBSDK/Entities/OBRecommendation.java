// Stand-in for the content-recommendation SDK's recommendation (not served by any registry): the
// title, the source and the address of one recommended page.
package com.outbrain.OBSDK.Entities;

public class OBRecommendation {
    private final String content;
    private final String sourceName;
    private final String url;

    public OBRecommendation(String content, String sourceName, String url) {
        this.content = content;
        this.sourceName = sourceName;
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getUrl() {
        return url;
    }
}
