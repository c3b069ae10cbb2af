/*
 * Builds a mailto Uri from a fixed recipient and an optional subject, body and CC list. The
 * chained setters may be called in any order before build(). build() percent-encodes the optional
 * values as query parameters on a separate Uri.Builder, whose string form is the query prefixed by
 * "?". That string is then appended to the raw recipient to form the opaque part.
 */
package com.talviren.radio.franceinter.android.domain.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class EmailUriBuilder {

    private final String recipient;

    private List<String> recipientCCArray;

    private String subject;

    private String body;

    public EmailUriBuilder(String recipient) {
        this.recipient = recipient;
    }

    public EmailUriBuilder subject(String subject) {
        this.subject = subject;
        return this;
    }

    public EmailUriBuilder ccRecipient(List<String> recipientCCArray) {
        this.recipientCCArray = recipientCCArray;
        return this;
    }

    public EmailUriBuilder body(String body) {
        this.body = body;
        return this;
    }

    public Uri build() {
        Uri.Builder builder = new Uri.Builder();
        // The first builder only collects and encodes the query; this one carries the mailto
        // scheme and the final opaque part.
        Uri.Builder emailBuilder = new Uri.Builder().scheme("mailto");
        if (subject != null) {
            builder.appendQueryParameter("subject", subject);
        }
        if (body != null) {
            builder.appendQueryParameter("body", body);
        }
        if (recipientCCArray != null && !recipientCCArray.isEmpty()) {
            // Joins entries with commas, so ["a@x", "b@y"] gives "a@x,b@y"; empty entries before
            // the first non-empty one add no comma.
            String allCC = "";
            for (String cc : recipientCCArray) {
                if (!TextUtils.isEmpty(allCC)) {
                    allCC = allCC + ",";
                }
                allCC = allCC + cc;
            }
            builder.appendQueryParameter("cc", allCC);
        }
        // With a null recipient no opaque part is set, so subject, body and cc are all left out of
        // the result.
        if (recipient != null) {
            // To must be set as an Opaque part
            emailBuilder.encodedOpaquePart(recipient + builder.toString());
        }
        return emailBuilder.build();
    }
}
