/*
 * A mutable record of one ad-engine answer. The controller's fetch fills it through the setters,
 * and listeners and the ad queue read it. A fresh instance already reads as a no-ad banner, so a
 * caller that sets nothing still gets a non-null status and type.
 */
package com.bellemex;

/**
 * One answer of the ad engine to an ad request: its status (an ad, no ad, an error), the kind of
 * ad and, for no ad or an error, the engine's text.
 */
public class AdInfo {

    public enum AdStatus {
        OK, NO_AD, ERROR
    }

    public enum AdType {
        BANNER, EXPANDABLE, SPLASH
    }

    private AdStatus status = AdStatus.NO_AD;
    private AdType type = AdType.BANNER;
    /**
     * Copied by fetch from the answer's X-Request-Id header; null when that header is absent.
     */
    private String requestId;
    private String errorText;

    public AdStatus getStatus() {
        return status;
    }

    public void setStatus(AdStatus status) {
        this.status = status;
    }

    public AdType getType() {
        return type;
    }

    public void setType(AdType type) {
        this.type = type;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
