package unnamed;

/**
 * The program's name for an embedded video player: the player handed out once its view is
 * initialised, the view that provides it, and the listener told of the outcome.
 */
public interface PlayerHolder {

    void cueVideo(String videoId);

    boolean isPlaying();

    void pause();

    /** A view that can provide a player. */
    interface Provider {
    }

    /** Told whether a provider could hand out its player. */
    interface InitListener {
        void onInitializationSuccess(Provider provider, PlayerHolder player, boolean wasRestored);

        void onInitializationFailure(Provider provider, InitError error);
    }
}
