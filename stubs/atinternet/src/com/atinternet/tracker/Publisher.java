/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class Publisher {

    private final Tracker tracker;
    private final String campaignId;
    private String creation;
    private String variant;
    private String format;
    private String generalPlacement;
    private String detailedPlacement;
    private String advertiserId;
    private String url;

    Publisher(Tracker tracker, String campaignId) {
        this.tracker = tracker;
        this.campaignId = campaignId;
    }

    public String getCreation() { return creation; }
    public void setCreation(String creation) { this.creation = creation; }
    public String getVariant() { return variant; }
    public void setVariant(String variant) { this.variant = variant; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public String getGeneralPlacement() { return generalPlacement; }
    public void setGeneralPlacement(String generalPlacement) { this.generalPlacement = generalPlacement; }
    public String getDetailedPlacement() { return detailedPlacement; }
    public void setDetailedPlacement(String detailedPlacement) { this.detailedPlacement = detailedPlacement; }
    public String getAdvertiserId() { return advertiserId; }
    public void setAdvertiserId(String advertiserId) { this.advertiserId = advertiserId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    /**
     * Joins the campaign id and the seven fields with | in a fixed order, and an unset field shows
     * as the text null; the SDK itself builds hit parameters from the fields that are set and
     * sends them.
     */
    String describe() {
        return campaignId + "|" + creation + "|" + variant + "|" + format + "|" + generalPlacement
                + "|" + detailedPlacement + "|" + advertiserId + "|" + url;
    }

    public void sendImpression() {
        tracker.send("publisher-impression:" + describe());
    }

    public void sendTouch() {
        tracker.send("publisher-touch:" + describe());
    }
}
