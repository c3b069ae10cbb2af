/*
 * Declares an empty abstract class that has no fields or methods.
 */
package com.talviren.radio.franceinter.android.domain.appshortcut.utils;

public abstract /* synthetic */ class AppShortcutUtils$$ExternalSyntheticApiModelOutline5 {
}
