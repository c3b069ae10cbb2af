/*
 * Empty final marker class with no members or behavior.
 */
package com.talviren.radio.franceinter.android.ui.application;

public final class InterApplication_ComponentTreeDeps {
}
