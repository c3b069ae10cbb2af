/*
 * Only groups the version checker's callback interfaces; the private constructor prevents any
 * instance.
 */
package unnamed;

/**
 * Callbacks of the version checker's screens.
 */
public final class VersionChecker {

    private VersionChecker() {
    }

    /** Told when the user leaves the version message screen with the back button. */
    public interface OnBackListener {
        void onBack();
    }
}
