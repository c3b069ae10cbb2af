/*
 * Lists two ad placements, each tied to the fixed string in its public tag field.
 */
package com.talviren.radio.franceinter.android.domain.ligatus.enums;

public enum LigatusAdType {

    LIGATUS_TAG_1 ("lig_franceinter_Android_1"),
    LIGATUS_TAG_2 ("lig_franceinter_Android_2");




    public final String tag;


    LigatusAdType(String tag) {
        this.tag = tag;
    }
}
