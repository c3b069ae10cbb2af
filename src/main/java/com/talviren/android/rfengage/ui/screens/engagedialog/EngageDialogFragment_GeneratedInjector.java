/*
 * Declares the hook that fills an EngageDialogFragment's injected fields.
 */
package com.talviren.android.rfengage.ui.screens.engagedialog;

public interface EngageDialogFragment_GeneratedInjector {
  void injectEngageDialogFragment(EngageDialogFragment engageDialogFragment);
}
