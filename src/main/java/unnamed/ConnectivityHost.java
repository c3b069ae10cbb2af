package unnamed;

/**
 * The activity that tells the user that the network is missing or failed.
 */
public interface ConnectivityHost {

    void showConnectionError();

    void showNoConnection();

    void showNoConnectionMessage();
}
