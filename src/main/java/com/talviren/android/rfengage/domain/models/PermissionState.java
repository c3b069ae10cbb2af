/*
 * Three outcomes of a permission check: granted, denied, or always denied.
 */
package com.talviren.android.rfengage.domain.models;

public enum PermissionState {
    GRANTED,
    DENIED,
    ALWAYS_DENIED
}
