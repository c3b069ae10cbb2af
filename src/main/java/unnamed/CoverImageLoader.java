package unnamed;

import android.widget.ImageView;

/**
 * Another name of the program's {@link ImageLoader}, used for covers and programme images.
 */
public final class CoverImageLoader {

    private static final CoverImageLoader INSTANCE = new CoverImageLoader();

    private CoverImageLoader() {
    }

    public static CoverImageLoader getInstance() {
        return INSTANCE;
    }

    public void display(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    public void displayImage(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    /** Stops a pending load into the view. */
    public void cancel(ImageView view) {
        ImageLoader.getInstance().cancelDisplayTask(view);
    }
}
