/*
 * Declares the hook through which a component injects a UserInformationFragment's members.
 */
package com.talviren.android.rfengage.ui.screens.userinformation;

public interface UserInformationFragment_GeneratedInjector {
  void injectUserInformationFragment(UserInformationFragment userInformationFragment);
}
