package fr.talviren.library.donnee.constante.radio;

/**
 * Configuration du mode d'affichage de la radio
 */

public class RadioView {
    /**
     * Nested enums group display options; the two-value enums are plain flags with no ordering
     * meaning.
     */
    public static enum KitMode {
        YES, NO
    }

    public static enum ViewMode {
        ALL,
        ONE
    }

    public static enum ViewState {
        REPLIE, DEPLIE
    }

    public static enum ViewType {
        DIRECT, AOD
    }
}
