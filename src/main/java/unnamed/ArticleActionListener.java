package unnamed;

/**
 * Told of what the user does inside an article's web page: a video opens (the radio should
 * pause), a photo opens full screen or a slide show starts (a zoom to count). The screens name
 * their handlers differently; each overrides the ones it uses.
 */
public interface ArticleActionListener {

    /** A video of the page starts playing. */
    default void onVideoOpened() {
        onMediaStart();
        pausePlayback();
        onPause();
    }

    /** A photo of the page opens full screen. */
    default void onFullScreenOpened() {
        onPhotoZoom();
        zoomPhoto();
        onZoom();
    }

    /** A slide show of the page opens, with the ids of its images. */
    default void onSlideShown(String imageIds) {
        onFullScreenOpened();
    }

    default void onMediaStart() {
    }

    default void pausePlayback() {
    }

    default void onPause() {
    }

    default void onPhotoZoom() {
    }

    default void zoomPhoto() {
    }

    default void onZoom() {
    }
}
