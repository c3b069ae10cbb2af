/*
 * Immutable event carrying the int section constant that a screen asks to show.
 */
package unnamed;

/**
 * Posted on the event bus when a screen asks for another section (a navigation constant).
 */
public class SectionChangeEvent {

    public final int section;

    public SectionChangeEvent(int section) {
        this.section = section;
    }
}
