/*
 * Callback contract only. Fragments drive the host's player, centre panel, menu and dialogs
 * through these methods, and read back the player and synchronisation states as ints whose values
 * the implementer defines.
 */
package unnamed;

/**
 * The activity that holds the audio player and the centre content beside it.
 */
public interface AudioPlaybackHost {

    void beforeContentReplaced();

    void clearCenterContent();

    void clearContent();

    void closeOverlays();

    void hideMenu();

    void hideProgress();

    void onContentDisplayed();

    void onReagirEnDirectSelected();

    void onSyncStarted();

    void openSettings();

    void pause();

    void play();

    void preparePlayer();

    void showDetailPanel();

    void showPlayer();

    void showTextSizeDialog();

    int getPlayerState();

    int getSyncState();

    void openPodcast(String url, String title, boolean play);

    void playUrl(String url, String title, boolean live);

    void setPullState(int pullState);

    void showBroadcast(String broadcastId);

    void playBroadcast(String broadcastId);
}
