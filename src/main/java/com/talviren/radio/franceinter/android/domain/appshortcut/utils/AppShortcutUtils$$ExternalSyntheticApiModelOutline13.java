/*
 * Wraps the ShortcutInfo.Builder constructor in a static method, so callers can get a builder for
 * a context and shortcut id with one plain call.
 */
package com.talviren.radio.franceinter.android.domain.appshortcut.utils;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract /* synthetic */ class AppShortcutUtils$$ExternalSyntheticApiModelOutline13 {
    public static /* synthetic */ ShortcutInfo.Builder m(Context context, String str) {
        return new ShortcutInfo.Builder(context, str);
    }
}
