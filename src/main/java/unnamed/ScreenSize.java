/*
 * Two values posted on the radio bus when the player changes size.
 */
package unnamed;

/**
 * Size of the player, posted on the radio bus when it is expanded (BIG) or collapsed (SMALL).
 */
public enum ScreenSize {
    BIG, SMALL
}
