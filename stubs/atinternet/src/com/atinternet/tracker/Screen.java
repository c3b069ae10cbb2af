/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class Screen {

    private final Tracker tracker;
    private final String name;
    private final String chapter1;
    private final String chapter2;
    private final String chapter3;
    private int level2;
    private Campaign campaign;
    private final CustomVars customVars = new CustomVars();

    Screen(Tracker tracker, String name, String chapter1, String chapter2, String chapter3) {
        this.tracker = tracker;
        this.name = name;
        this.chapter1 = chapter1;
        this.chapter2 = chapter2;
        this.chapter3 = chapter3;
    }

    public Screen setLevel2(int level2) {
        this.level2 = level2;
        return this;
    }

    public Campaign Campaign(String campaignId) {
        campaign = new Campaign(campaignId);
        return campaign;
    }

    public CustomVars CustomVars() {
        return customVars;
    }

    public void sendView() {
        StringBuilder hit = new StringBuilder("screen:");
        for (String part : new String[]{chapter1, chapter2, chapter3}) {
            if (part != null && !part.isEmpty()) {
                hit.append(part).append("::");
            }
        }
        hit.append(name).append("|level2=").append(level2);
        if (campaign != null) {
            hit.append("|campaign=").append(campaign.campaignId);
        }
        // Every variable becomes x plus its id, whatever its type, unlike the SDK, which gives
        // screen-level variables their own parameter prefix.
        for (CustomVar customVar : customVars.vars) {
            hit.append("|x").append(customVar.varId).append('=').append(customVar.value);
        }
        tracker.send(hit.toString());
    }
}
