/*
 * Two show type kinds, each carrying the lowercase string returned by getValue.
 */
package com.talviren.radio.franceinter.android.domain.show.enums;

public enum TypeKind {
    WEB("web"), MIXTE("mixte");

    private final String value;

    private TypeKind(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
