/*
 * Lists the states of the audio playback service and turns integer codes into them through
 * valueAt.
 */
package fr.talviren.library.donnee.constante.radio;

/**
 * Etats du service de lecture audio
 */
public enum RadioState {
    /**
     * Inactif
     */
    IDLE,
    /**
     * Initialisation 
     */
    INITIALIZING,
    /**
     * Initialisé
     */
    INITIALIZED,
    /**
     * Lecture en cours
     */
    PLAYING,
    /**
     * En pause
     */
    PAUSED,
    /**
     * Lecture reprise
     */
    RESUMED,
    /**
     * Arrêté
     */
    STOPED,
    LOADED,
    ERROR,
    UNKNOWN;

    /**
     * The codes follow their own order, not ordinal(): PLAYING has no code, so 3 gives PAUSED,
     * while PAUSED.ordinal() is 4.
     */
    public static RadioState valueAt(int val) {
        switch (val) {
            case 0:
                return IDLE;

            case 1:
                return INITIALIZING;

            case 2:
                return INITIALIZED;

            case 3:
                return PAUSED;

            case 4:
                return RESUMED;

            case 5:
                return STOPED;

            case 6:
                return LOADED;

            case 7:
                return ERROR;

            // Negative numbers and anything above 7 end here; for example, 8 gives UNKNOWN.
            default:
                return UNKNOWN;
        }
    }
}
