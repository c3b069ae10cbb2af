/*
 * Declares the one method a component uses to inject a ContactFragment's fields.
 */
package com.talviren.radio.franceinter.android.screen.contact;

public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}
