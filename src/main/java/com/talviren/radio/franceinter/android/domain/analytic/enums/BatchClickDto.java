/*
 * Constants naming the click actions that can be reported. They carry no fields, so only a
 * constant's name and ordinal tell them apart.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums;

public enum BatchClickDto {
    REACT,
    REACT_MESSAGE,
    REACT_FACEBOOK,
    REACT_TWITTER,
    REACT_VOCAL,
    REACT_PHONE,
    REACT_EMAIL,
    REACT_ANSWERING_MACHINE,
    REACT_VOXM_START,
    REACT_VOXM_END,
}
