package unnamed;

/**
 * The activity that opens the screens of the navigation drawer.
 */
public interface DrawerNavigationListener {

    void showAlarm();

    void showAlerts();

    void showAllPrograms();

    void showContact();

    void showCredits();

    void showHome();

    void showLiveVideos();

    void showMostRead();

    void showMostShared();

    void showMyRadio();

    void showRateApp();

    void showSettings();

    void showVideos();
}
