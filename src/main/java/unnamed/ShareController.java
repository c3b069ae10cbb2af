package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The share panel of a detail screen: share() shows the panel's buttons, or hides them when
 * they are shown; the player is closed first so that the panel is not covered.
 */
public class ShareController {

    private Activity activity;
    private View shareLayout;
    private AudioPlaybackHost host;

    public void init(Activity activity, View shareLayout, AudioPlaybackHost host) {
        this.activity = activity;
        this.shareLayout = shareLayout;
        this.host = host;
    }

    public void share() {
        if (shareLayout == null) {
            return;
        }
        if (shareLayout.getVisibility() == View.VISIBLE) {
            shareLayout.setVisibility(View.GONE);
        } else {
            if (host != null) {
                host.closeOverlays();
            }
            shareLayout.setVisibility(View.VISIBLE);
        }
    }
}
