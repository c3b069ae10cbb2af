/*
 * Three fixed program kinds; ordinals follow declaration order, so reordering the constants
 * changes their ordinal values.
 */
package fr.talviren.library.donnee.domainobject.programmes;

public enum ProgramType {
    EMISSION,
    CHRONIQUE,
    INFOS
}
