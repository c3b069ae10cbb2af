/*
 * Read-only view of a written news item: attributes such as title, markdown body, times and
 * embeds, plus its linked people, taxonomies and station; CruiserArticle implements it.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * A written news item.
 */
public interface Article extends Actuality {
    String getId();

    String getTitle();

    String getStandFirst();

    String getBodyMarkdown();

    String getPath();

    String getMainImage();

    String getMainImageCopyright();

    String getType();

    Long getCreatedTime();

    Long getManuallyUpdatedTime();

    Embeds getEmbeds();

    MainResource getMainResource();

    List<Visual> getVisuals();

    List<Personality> getAuthors();

    List<Taxonomy> getThemes();

    List<Taxonomy> getSubthemes();

    List<Taxonomy> getTags();

    Station getStation();
}
