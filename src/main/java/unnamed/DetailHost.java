/*
 * Callbacks a detail-showing parent screen implements: rows pick a programme or broadcast by id
 * and title, and the list toggles its empty-state message.
 */
package unnamed;

/**
 * A parent screen that shows a programme or an edition in its detail panel, and the empty state
 * and search of its list.
 */
public interface DetailHost {

    void onProgramSelected(String programId, String title);

    void onBroadcastSelected(String broadcastId, String title);

    void setEditionMode(Boolean editionMode);

    void showNoEmission();

    void hideNoEmission();

    void onSearchOpened();
}
