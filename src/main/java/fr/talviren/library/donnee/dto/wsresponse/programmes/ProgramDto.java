/*
 * Records a programme by its String identifier, together with a Long id, an availability flag and
 * a last-update Date. It has no Jackson annotations and follows the same shape as BroadcastIdDto,
 * which keeps this kind of record for a broadcast.
 */
package fr.talviren.library.donnee.dto.wsresponse.programmes;


import java.util.Date;

/**
 * A programme of the programme list, by its identifier.
 */
public class ProgramDto {

    private Long id;

    private String idProgram;

    /**
     * Boxed, so it is null rather than false until setAvailable is called.
     */
    private Boolean available;

    private Date dateMiseAJour;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdProgram() {
        return idProgram;
    }

    public void setIdProgram(String idProgram) {
        this.idProgram = idProgram;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Date getDateMiseAJour() {
        return dateMiseAJour;
    }

    public void setDateMiseAJour(Date dateMiseAJour) {
        this.dateMiseAJour = dateMiseAJour;
    }
}
