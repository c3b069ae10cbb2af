package unnamed;

import com.lanrovo.helper.core.tcf.TCString;

public abstract class RgpdExtensionsKt {

  /**
   * Null, or any throw while decoding or reading the version, yields false.
   */
  public static final boolean isValidConsentString(String consentString) {
    boolean isValid = false;

    if (consentString != null) {
      try {
        // The version is read only to force a full decode.
        TCString.decode(consentString).getVersion();
        isValid = true;
      } catch (Throwable ignored) {
        // tried to extract the version, but if this fails the string is not valid
      }
    }

    return isValid;
  }
}
