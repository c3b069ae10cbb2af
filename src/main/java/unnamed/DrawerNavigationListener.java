/*
 * Callbacks through which the navigation drawer asks its activity to open one screen each, from
 * news and radio to alerts, settings, contact and live video.
 */
package unnamed;

/**
 * The activity that opens the screens of the navigation drawer.
 */
public interface DrawerNavigationListener {

    void openNews();

    void openRadio();

    void openFavorites();

    void openMostRead();

    void openMostCommented();

    void openVideos();

    void openAlerts();

    void openAvis();

    void openReglage();

    void openContact();

    void openCredits();

    void openReveil();

    void openLiveVideo();
}
