/*
 * Two dialogs: one for no network, and one showing a given message.
 */
package unnamed;

/**
 * The activity that tells the user that the network is missing or failed.
 */
public interface ConnectivityHost {

    void showNoNetworkDialog();

    void showNetworkErrorDialog(String errorMessage);
}
