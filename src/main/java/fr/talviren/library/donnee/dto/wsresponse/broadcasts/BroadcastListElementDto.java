package fr.talviren.library.donnee.dto.wsresponse.broadcasts;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Class Pojo, Object mapper un object receptionnée du Web service
 *
 */
public class BroadcastListElementDto {

    /**
     * identifiant du programme
     */
    @JsonProperty("id")
    private String idProgram;

    /**
     * liste de broadcast attachée à ce programme
     */
    @JsonProperty("broadcasts")
    private List<String> listAttachedBroadcasts;

    public String getIdProgram() {
        return idProgram;
    }

    public void setIdProgram(String idProgram) {
        this.idProgram = idProgram;
    }

    /**
     * May be null when the response omits the broadcasts key.
     */
    public List<String> getListAttachedBroadcasts() {
        return listAttachedBroadcasts;
    }

    public void setListAttachedBroadcasts(List<String> listAttachedBroadcasts) {
        this.listAttachedBroadcasts = listAttachedBroadcasts;
    }

}
