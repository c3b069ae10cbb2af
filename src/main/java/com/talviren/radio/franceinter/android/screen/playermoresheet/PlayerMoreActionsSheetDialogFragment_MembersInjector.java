/*
 * Injects three fields of a PlayerMoreActionsSheetDialogFragment: a ShareManager, an EventBus and
 * a ViewModelFactory for its view model. injectMembers takes one value from each stored provider,
 * in the order share manager, event bus, view-model factory. It passes each value to a static
 * setter that assigns the fragment's field directly. The static setters can also be called on
 * their own to set one field without going through the providers.
 */
package com.talviren.radio.franceinter.android.screen.playermoresheet;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayerMoreActionsSheetDialogFragment_MembersInjector implements MembersInjector<PlayerMoreActionsSheetDialogFragment> {
  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The type parameter ties this factory to PlayerMoreActionsSheetDialogViewModel, so a factory
   * for another view model type cannot be injected here.
   */
  private final Provider<ViewModelFactory<PlayerMoreActionsSheetDialogViewModel>> viewModelFactoryProvider;

  public PlayerMoreActionsSheetDialogFragment_MembersInjector(
      Provider<ShareManager> shareManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<PlayerMoreActionsSheetDialogViewModel>> viewModelFactoryProvider) {
    this.shareManagerProvider = shareManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlayerMoreActionsSheetDialogFragment> create(
      Provider<ShareManager> shareManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<PlayerMoreActionsSheetDialogViewModel>> viewModelFactoryProvider) {
    return new PlayerMoreActionsSheetDialogFragment_MembersInjector(shareManagerProvider, eventBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlayerMoreActionsSheetDialogFragment instance) {
    // The providers are called again on every injectMembers call, so injecting the same fragment
    // twice fetches all three values again and overwrites the fields.
    injectShareManager(instance, shareManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectShareManager(PlayerMoreActionsSheetDialogFragment instance,
      ShareManager shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectEventBus(PlayerMoreActionsSheetDialogFragment instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(PlayerMoreActionsSheetDialogFragment instance,
      ViewModelFactory<PlayerMoreActionsSheetDialogViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
