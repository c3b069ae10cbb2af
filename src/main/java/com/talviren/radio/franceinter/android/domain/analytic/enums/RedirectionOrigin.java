/*
 * Constants naming where a redirection can start from. They carry no fields.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums;

public enum RedirectionOrigin {
    SHOW,
    DIFFUSION,
    PROGRAMS,
    FAVORITES,
    SEARCH,
    HEADLINES,
    CATEGORY
}
