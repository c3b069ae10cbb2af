/*
 * Seven constants, each bound by the constructor to a fixed string id; getId() returns that id,
 * not the constant's name.
 */
package com.talviren.live_api.model;

public enum Rules {
    FRANCE_INTER("inter_player"),
    FRANCE_INFO("info_player"),
    FRANCE_MUSIQUE("musique_player"),
    FRANCE_CULTURE("culture_player"),
    FRANCE_BLEU("bleu_player"),
    MOUV("mouv_player"),
    FIP("fip_player");

    private final String id;

    Rules(final String id){
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
