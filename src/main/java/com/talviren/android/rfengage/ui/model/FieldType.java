package com.talviren.android.rfengage.ui.model;

/**
 * An Enum with the possible field types
 */
public enum FieldType {
    /**
     * Text type
     */
    TEXT,
    /**
     * Mail type
     */
    MAIL,
    /**
     * Age type
     */
    AGE
}
