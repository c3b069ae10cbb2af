/*
 * Declares the single method through which a PlayerMoreActionsSheetDialogFragment receives its
 * injected dependencies.
 */
package com.talviren.radio.franceinter.android.screen.playermoresheet;

public interface PlayerMoreActionsSheetDialogFragment_GeneratedInjector {
  void injectPlayerMoreActionsSheetDialogFragment(
      PlayerMoreActionsSheetDialogFragment playerMoreActionsSheetDialogFragment);
}
