/*
 * Share panel controller: init binds the mail and message zones of a layout, share toggles that
 * layout's visibility, and a tap on a zone sends text by SMS or mail and hides the panel again.
 * init must come first, since share does nothing without a layout and the zone handler uses the
 * stored activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.service.technique.partage.EnvoyerParMailSTImpl;
import fr.talviren.library.service.technique.partage.EnvoyerParSMSST;
import fr.talviren.library.service.technique.partage.EnvoyerParSMSSTImpl;

/**
 * The share panel of a detail screen: share() shows the panel's buttons, or hides them when
 * they are shown; the player is closed first so that the panel is not covered. Its mail and
 * message buttons send the title and link of the article on screen, which the article's pager
 * sets on the application, as the share box of the menu screens does.
 */
public class ShareController {

    private Activity activity;
    private View shareLayout;
    private AudioPlaybackHost host;

    public void init(Activity activity, View shareLayout, AudioPlaybackHost host) {
        this.activity = activity;
        this.shareLayout = shareLayout;
        this.host = host;
        // Without a layout nothing is bound, and share later returns at once.
        if (shareLayout == null) {
            return;
        }
        // One listener serves both zones; shareTo tells them apart by view id.
        View.OnClickListener zoneListener = new View.OnClickListener() {
            @Override
            public void onClick(View zone) {
                shareTo(zone.getId());
            }
        };
        shareLayout.findViewById(R.id.layoutMail).setOnClickListener(zoneListener);
        shareLayout.findViewById(R.id.layoutMessage).setOnClickListener(zoneListener);
    }

    public void share() {
        if (shareLayout == null) {
            return;
        }
        if (shareLayout.getVisibility() == View.VISIBLE) {
            shareLayout.setVisibility(View.GONE);
        } else {
            // The host's closeOverlays runs before showing, and only when a host was given.
            if (host != null) {
                host.closeOverlays();
            }
            shareLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Sends the article's title and link by message, or by mail when the network is there. */
    private void shareTo(int zone) {
        TalviRenApplication app = (TalviRenApplication) activity.getApplication();
        // The text joins the application's session id and base URL on two lines.
        String text = app.getSessionId() + "\n" + app.getBaseUrl();
        if (zone == R.id.layoutMessage) {
            EnvoyerParSMSST sender = new EnvoyerParSMSSTImpl();
            // Drafts are deleted before the message is sent.
            sender.deleteDrafts(activity);
            sender.sendSMS(activity, "", text);
        } else if (!ConnexionUtities.isConnected(activity) && activity instanceof ConnectivityHost) {
            ((ConnectivityHost) activity).showNetworkErrorDialog(activity.getString(R.string.information_msg_social));
        } else {
            // Mail is sent when the network is connected, and also when offline if the activity is
            // not a ConnectivityHost able to show the error dialog.
            new EnvoyerParMailSTImpl().sendMail(activity, "", text);
        }
        // The panel hides after every tap, including when the error dialog was shown instead of
        // sending.
        shareLayout.setVisibility(View.GONE);
    }
}
