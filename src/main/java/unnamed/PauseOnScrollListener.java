package unnamed;

import android.widget.AbsListView;

/**
 * Pauses the image loader while a list scrolls (and, when asked, while it flings).
 */
public class PauseOnScrollListener extends com.nostra13.universalimageloader.core.listener.PauseOnScrollListener {

    public PauseOnScrollListener(ImageLoader loader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(loader, pauseOnScroll, pauseOnFling);
    }

    public PauseOnScrollListener(ImageLoader loader, boolean pauseOnScroll, boolean pauseOnFling,
            AbsListView.OnScrollListener listener) {
        super(loader, pauseOnScroll, pauseOnFling, listener);
    }
}
