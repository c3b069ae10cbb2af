/*
 * Fills the viewModelFactory field of MigrationRFActivity from a provider. injectMembers resolves
 * the provider and delegates to the static injectViewModelFactory, which assigns the field
 * directly. For that assignment to work, the field cannot be private.
 */
package com.talviren.radio.franceinter.android.screen.migrationrf;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationRFActivity_MembersInjector implements MembersInjector<MigrationRFActivity> {
  private final Provider<ViewModelFactory<MigrationRFViewModel>> viewModelFactoryProvider;

  public MigrationRFActivity_MembersInjector(
      Provider<ViewModelFactory<MigrationRFViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MigrationRFActivity> create(
      Provider<ViewModelFactory<MigrationRFViewModel>> viewModelFactoryProvider) {
    return new MigrationRFActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MigrationRFActivity instance) {
    // Each call pulls a value from the provider again, so repeated injection gets a new factory
    // unless the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MigrationRFActivity instance,
      ViewModelFactory<MigrationRFViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
