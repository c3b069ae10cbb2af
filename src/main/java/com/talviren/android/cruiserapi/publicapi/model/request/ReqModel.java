/*
 * Each constant holds its query text in value; getAllSerialized joins all of them for a request
 * that wants every model.
 */
package com.talviren.android.cruiserapi.publicapi.model.request;

/**
 * Model names accepted by the "models" query of the mixed lists (articles and diffusions).
 */
public enum ReqModel {
    ARTICLE("article"),
    DIFFUSION("diffusion");

    public final String value;

    ReqModel(String value) {
        this.value = value;
    }

    /**
     * Every model, comma-joined in declaration order: "article,diffusion".
     */
    public static String getAllSerialized() {
        StringBuilder builder = new StringBuilder();
        for (ReqModel model : values()) {
            // A comma goes first only when the builder is not empty, so there is no leading or
            // trailing separator. A newly added constant joins the output without other changes.
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(model.value);
        }
        return builder.toString();
    }
}
