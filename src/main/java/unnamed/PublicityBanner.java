/*
 * Creates a screen's banner ad space lazily and adds it to the given container.
 */
package unnamed;

import java.io.IOException;

import android.app.Activity;
import android.view.ViewGroup;

import com.bellemex.AdSpace;

/**
 * The banner ad of a screen: an ad space of the ad engine, for the program's banner slot,
 * started at once.
 */
public class PublicityBanner {

    /** The ad engine's slot of the program's banners. */
    public static final String BANNER_SLOT = "info_banner";

    private final Activity activity;
    private final ViewGroup container;
    private AdSpace adSpace;

    public PublicityBanner(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Callers check this first, since load needs a non-null container.
     */
    public boolean isAvailable() {
        return activity != null && container != null;
    }

    /** The banner's ad space, made on the first call. */
    public AdSpace getBannerView() {
        if (adSpace == null) {
            // Created once with the activity and the banner slot; later calls return the same
            // view.
            adSpace = new AdSpace(activity, BANNER_SLOT, true);
        }
        return adSpace;
    }

    /** Puts the banner in its container. */
    public void load() throws IOException {
        // Call once per banner: the same view is added each time, and Android refuses a child that
        // already has a parent.
        container.addView(getBannerView());
    }
}
