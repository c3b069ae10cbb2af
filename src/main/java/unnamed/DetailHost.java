package unnamed;

/**
 * A parent screen that shows a programme or an edition in its detail panel.
 */
public interface DetailHost {

    void onProgramSelected(String programId, String title);

    void onBroadcastSelected(String broadcastId, String title);

    void setDetailVisible(boolean visible);

    default void showProgram(String programId, String title) {
        onProgramSelected(programId, title);
    }

    default void showEdition(String broadcastId, String title) {
        onBroadcastSelected(broadcastId, title);
    }
}
