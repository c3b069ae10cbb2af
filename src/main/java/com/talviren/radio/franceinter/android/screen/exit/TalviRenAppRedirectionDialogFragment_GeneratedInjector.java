package com.talviren.radio.franceinter.android.screen.exit;

/**
 * Implemented by the injection component so a TalviRenAppRedirectionDialogFragment can receive
 * its fields.
 */
public interface TalviRenAppRedirectionDialogFragment_GeneratedInjector {
  void injectTalviRenAppRedirectionDialogFragment(TalviRenAppRedirectionDialogFragment talviRenAppRedirectionDialogFragment);
}
