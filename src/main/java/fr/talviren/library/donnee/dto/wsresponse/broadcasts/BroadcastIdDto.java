/*
 * Pairs a broadcast's String identifier with its programme's identifier, a Long id and a
 * last-update Date. Unlike the feed DTOs, it has no Jackson annotations, and its update time is
 * already a Date rather than a raw string.
 */
package fr.talviren.library.donnee.dto.wsresponse.broadcasts;


import java.util.Date;

/**
 * A broadcast of a programme's broadcast list, by its identifier.
 */
public class BroadcastIdDto {

    private Long id;

    private String idBroadcast;

    private String idProgram;

    private Date dateMiseAJour;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdBroadcast() {
        return idBroadcast;
    }

    public void setIdBroadcast(String idBroadcast) {
        this.idBroadcast = idBroadcast;
    }

    public String getIdProgram() {
        return idProgram;
    }

    public void setIdProgram(String idProgram) {
        this.idProgram = idProgram;
    }

    public Date getDateMiseAJour() {
        return dateMiseAJour;
    }

    public void setDateMiseAJour(Date dateMiseAJour) {
        this.dateMiseAJour = dateMiseAJour;
    }
}
