package unnamed;

/**
 * The activity of the photo slides: its orientation and the moves between slides.
 */
public interface SlideListener {

    String getOrientation();

    void onNext(int position);

    void onPrevious(int position);
}
