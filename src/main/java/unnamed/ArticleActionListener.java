package unnamed;

/**
 * Told of what the user does inside an article's web page (through its JavaScript bridge): a
 * video opens (the radio should pause), a photo opens full screen, an embedded sound starts, or a
 * slide show opens.
 */
public interface ArticleActionListener {

    /** A video of the page starts playing. */
    void onVideoOpened();

    /** A photo of the page opens full screen. */
    void onFullScreenOpened();

    /** An embedded sound of the page starts: its tracking event, title and id. */
    void onAudioPlayed(String event, String title, String id, boolean live);

    /** A slide show of the page opens, with the ids of its images. */
    void onSlideShown(String imageIds);
}
