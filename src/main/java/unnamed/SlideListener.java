/*
 * Implemented by the slides' activity: slides read the orientation from it and ask it to move to
 * the next or previous slide by index.
 */
package unnamed;

/**
 * The activity of the photo slides: its orientation and the moves between slides.
 */
public interface SlideListener {

    String getOrientation();

    void goNext(int index);

    void goPrevious(int index);
}
