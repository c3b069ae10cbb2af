/*
 * Routes incoming app links to navigation events on the shared EventBus. The constructor registers
 * the object as a subscriber, so it receives HandleAppLinkCallEvent from the moment it is built.
 * Each such event is first reported for tracking. It is then mapped by URI path to a home,
 * category, contact, live video, programs or generic link event.
 */
package com.talviren.radio.franceinter.android.domain.applink;

import android.net.Uri;

import com.talviren.radio.franceinter.android.domain.analytic.event.TrackAppLinkEvent;
import com.talviren.radio.franceinter.android.domain.applink.event.HandleAppLinkCallEvent;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment;
import com.talviren.radio.franceinter.android.ui.utils.MainNavigationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppLinkDomain {

    private static final String LOG_TAG = "AppLinkDomain";
    private static final String APP_LINK_PATH_EMPTY = "/";
    private static final String APP_LINK_PATH_INFO = "/info";
    private static final String APP_LINK_PATH_HUMOUR = "/humour";
    private static final String APP_LINK_PATH_CONTACT = "/contact";
    private static final String APP_LINK_PATH_CULTURE = "/culture";
    private static final String APP_LINK_PATH_MUSIQUE = "/musique";
    private static final String APP_LINK_PATH_DIRECT = "/direct";
    private static final String APP_LINK_PATH_PROGRAMMES = "/programmes";
    private static final String APP_LINK_PATH_VIDEO = "/videos";

    private final EventBus eventBus;

    public AppLinkDomain(EventBus eventBus) {
        this.eventBus = eventBus;
        this.eventBus.register(this);
    }

    /**
     * ASYNC makes EventBus run this on a background thread apart from the poster, so every event
     * posted below is sent from that thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(HandleAppLinkCallEvent event) {
        Uri uri = event.uri;
        // A URI whose string form is empty is ignored entirely, without tracking.
        if (TextUtils.isEmpty(uri.toString())) {
            return;
        }
        // Tracking is posted before any navigation, for every non-empty link, unknown paths
        // included.
        eventBus.post(new TrackAppLinkEvent(uri.toString()));
        // A link with no path or with just "/" opens home and never reaches the switch.
        if (TextUtils.isEmpty(uri.getPath()) || APP_LINK_PATH_EMPTY.equals(uri.getPath())) {
            eventBus.post(new MainNavigationManager.LoadHomeEvent());
            return;
        }
        // Paths must match exactly and case-sensitively, so "/info/" or "/INFO" fall through to
        // the default branch. The query and fragment are not part of getPath and do not affect the
        // choice.
        switch (uri.getPath()) {
            case APP_LINK_PATH_INFO:
                eventBus.post(new MainNavigationManager.LoadActualityEvent(ActualitiesFragment.Category.INFO, true));
                break;
            case APP_LINK_PATH_CULTURE:
                eventBus.post(new MainNavigationManager.LoadActualityEvent(ActualitiesFragment.Category.CULTURE, true));
                break;
            case APP_LINK_PATH_HUMOUR:
                eventBus.post(new MainNavigationManager.LoadActualityEvent(ActualitiesFragment.Category.HUMOUR, true));
                break;
            case APP_LINK_PATH_CONTACT:
                eventBus.post(new MainNavigationManager.LoadContactEvent());
                break;
            case APP_LINK_PATH_MUSIQUE:
                eventBus.post(new MainNavigationManager.LoadActualityEvent(ActualitiesFragment.Category.MUSIC, true));
                break;
            case APP_LINK_PATH_DIRECT:
                eventBus.post(new MainActivity.OpenLiveVideoActivityEvent());
                break;
            case APP_LINK_PATH_PROGRAMMES:
                eventBus.post(new MainNavigationManager.LoadProgramsEvent());
                break;
            default:
                // Any other path passes the full URI string, not just the path, to
                // LoadAppLinkEvent.
                eventBus.post(new MainNavigationManager.LoadAppLinkEvent(event.uri.toString()));
                break;
        }

    }

}
