package fr.talviren.library.donnee.constante.radio;

/**
 * énumération des actions de la radio
 */
public enum RadioAction {
    ACTION_PLAY("talviren.action.PLAY"),
    ACTION_PAUSE("talviren.action.PAUSE"),
    ACTION_STOP("talviren.action.STOP"),
    ACTION_SEEK_TO("talviren.action.ACTION_SEEK_TO"),
    ACTION_DIRECT("talviren.action.ACTION_DIRECT"),
    ACTION_STATUS("talviren.action.STATUS"),
    ACTION_RESUME("talviren.action.RESUME"),
    ACTION_TOGGLE("talviren.action.ACTION_TOGGLE"),
    ACTION_REMOVE_FROM_PLAYLIST("talviren.action.ACTION_REMOVE_FROM_PLAYLIST"),
    ACTION_LOAD("talviren.action.ACTION_LOAD"),
    ACTION_PREVIOUS("talviren.action.ACTION_PREVIOUS"),
    ACTION_PLAY_IF_PLAYING("talviren.action.PLAY_IF_PLAYING"),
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
    RadioAction(String actionName) {
        // Each action string must stay unique, since parse returns the first constant whose name
        // matches.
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
     * Matching is exact and case-sensitive against the full action string; null or unmatched input
     * yields ERROR, never an exception.
     */
    public static RadioAction parse(String action) {
        if (action != null) {
            for (RadioAction a : RadioAction.class.getEnumConstants()) {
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
