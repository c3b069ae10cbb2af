/*
 * Declares an abstract class whose single static method takes no arguments and does nothing.
 */
package com.talviren.radio.franceinter.android.domain.appshortcut.utils;

public abstract /* synthetic */ class AppShortcutUtils$$ExternalSyntheticApiModelOutline14 {
    public static void m() {
    }
}
