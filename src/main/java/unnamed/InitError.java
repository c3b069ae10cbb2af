package unnamed;

/**
 * Why an embedded video player could not be initialised.
 */
public enum InitError {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_DISABLED,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    UNKNOWN_ERROR;

    /** True when the user can fix it (installing or enabling the video service). */
    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_DISABLED;
    }
}
