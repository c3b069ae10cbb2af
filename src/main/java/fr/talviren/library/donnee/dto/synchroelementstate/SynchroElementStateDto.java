package fr.talviren.library.donnee.dto.synchroelementstate;

/**
 * Représente l'état d'un element de base de donnée par rapport à son webservice Utile pour géré l'état d'un element
 * télécharger, téléchargement en cours , erreur ...
 *
 */
public class SynchroElementStateDto {
    /**
     * etat correspond à l'état setté dans le SynchroElement la liste des éléments de base de donnée à synchroniser
     * <p>
     * Les etats possibles : GET, ERROR,NONE
     */
    private String elementState = NONE;
    /**
     * element d'un webservice en cours de recherche
     */
    public static final String GET = "GET";
    /**
     * élement d'un web service non téléchargé ou en erreur de téléchargement
     */
    public static final String ERROR = "ERROR";
    /**
     * initialisation de l'éléments de base de donnée a rechercher
     */
    public static final String NONE = "NONE";

    /**
     * A null set through the setter is replaced here by NONE and stored, so callers never receive
     * null.
     */
    public String getElementState() {
        if (elementState == null) {
            elementState = NONE;
        }
        return elementState;
    }

    /**
     * Accepts GET, ERROR or NONE by convention; null is tolerated and read back as NONE.
     */
    public void setElementState(String elementState) {
        this.elementState = elementState;
    }

}
