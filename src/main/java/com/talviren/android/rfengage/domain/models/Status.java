/*
 * Lifecycle states of an interaction, used to filter paged interaction queries.
 */
package com.talviren.android.rfengage.domain.models;

public enum Status {
    DRAFT,
    READY,
    ARCHIVED,
    TRASH
}
