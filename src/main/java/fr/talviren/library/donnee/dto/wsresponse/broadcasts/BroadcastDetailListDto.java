/*
 * Holds the broadcasts of a web service response, read by Jackson into a list of BroadcastDto.
 */
package fr.talviren.library.donnee.dto.wsresponse.broadcasts;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Liste des broadcasts envoyés par le Web service
 *
 */

public class BroadcastDetailListDto {

    /**
     * Filled from the "broadcasts" key and null without it; being public, callers can bypass the
     * accessors.
     */
    @JsonProperty("broadcasts")
    public List<BroadcastDto> broadcastDetailList;

    public List<BroadcastDto> getBroadcastDetailList() {
        return broadcastDetailList;
    }

    public void setBroadcastDetailList(List<BroadcastDto> broadcastDetailList) {
        this.broadcastDetailList = broadcastDetailList;
    }
}
