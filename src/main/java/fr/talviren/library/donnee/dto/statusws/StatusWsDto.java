package fr.talviren.library.donnee.dto.statusws;

/**
 * Objet de données qui représentes le status d'un web service (succes, erreur ...).
 *
 */
public class StatusWsDto {

    /**
     * Status representant une donnée distante du web service qui n'a pas changée
     */
    public static final String DATA_NOT_CHANGED = "DATA_NOT_CHANGED";

    /**
     * Status representant une donnée distante du web service qui a été changée
     */
    public static final String DATA_CHANGED = "DATA_CHANGED";

    /**
     * Status representant un succes d'appel du web service
     */
    public static final int SUCCESS_WS = 0;

    /**
     * Status representant une erreur d'appel du web service
     */
    public static final int ERROR_WS = 1;

    /**
     * True si l'exception d'erraur est de type java.io.FileNotFoundException
     */
    public boolean notFoundExeption = false;

    /**
     * True si l'exception d'erraur est de type java.net.UnknownHostException
     */
    public boolean unknownHostExeption = false;

    /**
     * Déterminer si les données distantes (sur le web service) était changées
     */
    private String dataState = DATA_CHANGED;

    /**
     * Expected to hold SUCCESS_WS or ERROR_WS; a no-argument instance starts at 0, which equals
     * SUCCESS_WS.
     */
    public int status;

    public String description;

    /**
     * Leaves the status at 0 and the description null, with the data state at DATA_CHANGED.
     */
    public StatusWsDto() {

    }

    public StatusWsDto(int status, String description) {
        this.status = status;
        this.description = description;
    }

    /**
     * The exception flags are also public fields and can be set directly without the setters.
     */
    public boolean isUnknownHostExeption() {
        return unknownHostExeption;
    }

    public void setUnknownHostExeption(boolean unknownHostExeption) {
        this.unknownHostExeption = unknownHostExeption;
    }

    public String getDataState() {
        return dataState;
    }

    /**
     * Expected values are DATA_CHANGED or DATA_NOT_CHANGED; any other string is accepted as is.
     */
    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public boolean isNotFoundExeption() {
        return notFoundExeption;
    }

    public void setNotFoundExeption(boolean notFoundExeption) {
        this.notFoundExeption = notFoundExeption;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
