package unnamed;

/**
 * Why an image load failed: the image loader's reason.
 */
public class FailReason {

    private final com.nostra13.universalimageloader.core.assist.FailReason reason;

    FailReason(com.nostra13.universalimageloader.core.assist.FailReason reason) {
        this.reason = reason;
    }

    public com.nostra13.universalimageloader.core.assist.FailReason.FailType getType() {
        return reason.getType();
    }

    public Throwable getCause() {
        return reason.getCause();
    }
}
