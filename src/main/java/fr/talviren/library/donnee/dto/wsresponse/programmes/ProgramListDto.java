/*
 * Receives only program identifiers, as strings, from the "programs" JSON key; the list stays null
 * when the key is absent.
 */
package fr.talviren.library.donnee.dto.wsresponse.programmes;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Objet contenant les identifiants de programmes venant des WebServices
 *
 */
public class ProgramListDto {

    @JsonProperty("programs")
    private List<String> listIdentifiant;

    public List<String> getListIdentifiant() {
        return this.listIdentifiant;
    }

    public void setListIdentifiant(List<String> listIdentifiant) {
        this.listIdentifiant = listIdentifiant;
    }

}
