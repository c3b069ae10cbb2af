package unnamed;

import android.widget.ImageView;

/**
 * The program's image loader: Universal Image Loader's, with one instance for the program and
 * the program's own settings and listener types.
 */
public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {

    private static volatile ImageLoader instance;

    protected ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void display(String url, ImageView view) {
        displayImage(url, view);
    }

    /** Loads into the view and tells the listener how the load went. */
    public void displayImage(String url, ImageView view, final ImageLoadingListener listener) {
        displayImage(url, view, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, android.view.View v) {
                listener.onLoadingStarted(imageUri, v);
            }

            @Override
            public void onLoadingFailed(String imageUri, android.view.View v,
                    com.nostra13.universalimageloader.core.assist.FailReason reason) {
                listener.onLoadingFailed(imageUri, v, new FailReason(reason));
            }

            @Override
            public void onLoadingComplete(String imageUri, android.view.View v, android.graphics.Bitmap image) {
                listener.onLoadingComplete(imageUri, v, image);
            }

            @Override
            public void onLoadingCancelled(String imageUri, android.view.View v) {
                listener.onLoadingCancelled(imageUri, v);
            }
        });
    }
}
