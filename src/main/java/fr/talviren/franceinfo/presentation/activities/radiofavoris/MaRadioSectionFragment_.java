/*
 * Two static values shared by every screen in the process; the class cannot be instantiated, and a
 * read sees the last write.
 */
package fr.talviren.franceinfo.presentation.activities.radiofavoris;

/**
 * What the favourites screens remember for the "ma radio" section: the program opened from the
 * tablet favourites and the row selected in the section list.
 */
public final class MaRadioSectionFragment_ {

    public static Long programId;
    public static Object currentSelection;

    private MaRadioSectionFragment_() {
    }
}
