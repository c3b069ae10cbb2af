/*
 * An immutable pair of an error code and its message, both set once in the constructor and never
 * checked for null.
 */
package unnamed;

/**
 * An error of the ads' voice recognition: its code and text.
 */
public class VoiceError {

    private final int code;
    private final String message;

    public VoiceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
