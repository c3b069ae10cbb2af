/*
 * Read-only view of one audio file: url, types, Long duration and date, nullable Boolean flags
 * (principal, deleted, streamable, downloadable, main podcast), and a link back to its diffusion.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * One audio file of a diffusion.
 */
public interface Manifestation {
    String getId();

    String getUrl();

    String getType();

    String getMediaType();

    Boolean getPrincipal();

    Boolean getIsPrincipal();

    Boolean getIsDeleted();

    Boolean getIsStreamable();

    Boolean getIsDownloadable();

    Boolean getIsMainPodcast();

    Long getDuration();

    Long getDate();

    String getMagnetothequeId();

    String getMediaPreview();

    Diffusion getDiffusion();
}
