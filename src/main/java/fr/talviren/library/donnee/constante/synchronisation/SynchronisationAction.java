package fr.talviren.library.donnee.constante.synchronisation;

/**
 * énumération des actions de synchronisation
 */
public enum SynchronisationAction {
    ACTION_START_SYNCHRO("synchro.action.START"),
    ACTION_STOP_SYNCHRO("synchro.action.STOP"),
    ACTION_SET_URL_SYNCHRO("synchro.action.SET_URL_SYNCHRO"),
    ACTION_GET_SYNCHRO_STATE("synchro.action.GET_SYNCHRO_STATE"),
    ERROR("error");
    /**
     * Nom de l'action
     */
    private String actionName;

    /**
     * Constructeur
     *
     * @param actionName nom de l'action
     */
    SynchronisationAction(String actionName) {
        // Action strings must stay distinct, because parse stops at the first constant with an
        // equal name.
        setActionName(actionName);
    }

    /**
     * Get l'action name
     *
     * @return nom de l'action
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * Set l'action name
     *
     * @param actionName le nom de l'action
     */
    private void setActionName(String actionName) {
        this.actionName = actionName;
    }


    /**
     * Matching is exact and case-sensitive; null or an unlisted string returns ERROR instead of
     * throwing.
     */
    public static SynchronisationAction parse(String action) {
        if (action != null) {
            for (SynchronisationAction a : SynchronisationAction.class.getEnumConstants()) {
                if (a.getActionName().equals(action)) {
                    return a;
                }
            }
            return ERROR;
        } else {
            return ERROR;
        }
    }
}
