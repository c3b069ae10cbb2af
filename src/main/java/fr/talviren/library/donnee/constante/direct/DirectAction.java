/*
 * Maps action strings for live streams to enum constants; parse returns the first constant whose
 * text matches, or ERROR for null or unknown input.
 */
package fr.talviren.library.donnee.constante.direct;

/**
 * Action sur les directs
 */
public enum DirectAction {

    INIT("init"),
    GET_CURRENT_PROGRAM("current_program"),
    ERROR("error");
    public final String action;

    private DirectAction(String action) {
        this.action = action;
    }

    public static DirectAction parse(String action) {
        if (action != null) {
            for (DirectAction a : DirectAction.class.getEnumConstants()) {
                // The match is case-sensitive, so "Init" yields ERROR, not INIT.
                if (a.action.equals(action)) {
                    return a;
                }
            }
            return ERROR;
        } else {
            return ERROR;
        }
    }

}
