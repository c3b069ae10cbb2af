/*
 * Three constants with no fields or behaviour beyond their names.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.enums;

public enum FavouriteShowType {
    ON,
    OFF,
    UNAVAILABLE
}
