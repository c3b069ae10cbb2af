/*
 * Full-size video embed kinds, each holding a vendor id, a French message asking the user to
 * accept advertising cookies, and a query type string; the getters return these fields unchanged.
 */
package com.talviren.android.markdown.model;

public enum FullSizeEmbedVideoType {
    YOUTUBE("c:youtube", "Pour afficher ce contenu Youtube, vous devez accepter les cookies Publicité.", "youtube"),
    /**
     * Both consent fields are null for this constant, so callers of getDidomiVendorId and
     * getDidomiPurposes must handle null.
     */
    DAILYMOTION(null, null, "dailymotion");

    private final String didomiVendorId;
    private final String didomiPurposes;
    private final String queryType;

    FullSizeEmbedVideoType(String didomiVendorId, String didomiPurposes, String queryType) {
        this.didomiVendorId = didomiVendorId;
        this.didomiPurposes = didomiPurposes;
        this.queryType = queryType;
    }

    public String getDidomiVendorId() { return didomiVendorId; }

    public String getDidomiPurposes() { return didomiPurposes; }

    public String getQueryType() { return queryType; }
}
