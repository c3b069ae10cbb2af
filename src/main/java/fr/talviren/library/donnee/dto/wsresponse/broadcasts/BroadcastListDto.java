package fr.talviren.library.donnee.dto.wsresponse.broadcasts;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Object mapper la réponse du web service. > programmes >Broadcasts
 *
 */
public class BroadcastListDto {
    /**
     * info de l'emission du web service
     */
    @JsonProperty("programs")
    private List<BroadcastListElementDto> listBroadcastListElementDtos;

    public List<BroadcastListElementDto> getListBroadcastListElementDtos() {
        return listBroadcastListElementDtos;
    }

    public void setListBroadcastListElementDtos(List<BroadcastListElementDto> listBroadcastListElementDtos) {
        this.listBroadcastListElementDtos = listBroadcastListElementDtos;
    }

    /**
     * Retourne la liste des id de programmes, sans doublon ni valeur nulle. La valeur retournée ne peut être nulle.
     * 
     * @return les id de programmes.
     */
    public List<String> getProgramIds() {
        // Always returns a list, empty when the field is null.
        List<String> ids = new ArrayList<String>();

        if (listBroadcastListElementDtos != null) {
            for (BroadcastListElementDto dto : listBroadcastListElementDtos) {
                String id = dto.getIdProgram();

                // on ne retourne pas de doublons
                if (id != null && ids.indexOf(id) == -1) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /**
     * Retourne la liste des ids de broadcast, avec doublon
     * 
     * @return les id de broadcasts
     */
    public List<String> getBroadcastIds() {
        List<String> ids = new ArrayList<String>();
        // Unlike getProgramIds, the outer list and each attached list must not be null; duplicates
        // across programs are kept.
        for (BroadcastListElementDto element : getListBroadcastListElementDtos()) {
            ids.addAll(element.getListAttachedBroadcasts());
        }

        return ids;
    }

}
