/*
 * Event payload telling listeners whether a broadcast is playing and which one, identified by a
 * string id.
 */
package fr.talviren.library.donnee.dto.bus.event;

public class EmissionBroadcastEventDto {

    private boolean isBroadcastPlayed;

    private String idBroadcast;

    /**
     * Starts as not playing; idBroadcast stays null until it is set.
     */
    public EmissionBroadcastEventDto() {
        isBroadcastPlayed = false;
    }

    public boolean isBroadcastPlayed() {
        return isBroadcastPlayed;
    }

    public void setBroadcastPlayed(boolean isBroadcastPlayed) {
        this.isBroadcastPlayed = isBroadcastPlayed;
    }

    public String getIdBroadcast() {
        return idBroadcast;
    }

    public void setIdBroadcast(String idBroadcast) {
        this.idBroadcast = idBroadcast;
    }
}
