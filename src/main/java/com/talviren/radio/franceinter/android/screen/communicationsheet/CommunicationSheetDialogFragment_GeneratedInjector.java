/*
 * Declares one method that a component uses to fill a CommunicationSheetDialogFragment's injected
 * fields.
 */
package com.talviren.radio.franceinter.android.screen.communicationsheet;

public interface CommunicationSheetDialogFragment_GeneratedInjector {
  void injectCommunicationSheetDialogFragment(
      CommunicationSheetDialogFragment communicationSheetDialogFragment);
}
