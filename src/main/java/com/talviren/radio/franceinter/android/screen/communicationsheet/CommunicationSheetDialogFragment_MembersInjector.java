/*
 * Fills the three injected fields of a CommunicationSheetDialogFragment: a date format builder, an
 * EventBus and a view model factory. The providers are stored by the constructor or by create, and
 * they are only read when injectMembers runs. injectMembers pulls one value from each provider and
 * hands it to the matching static setter. The setters write straight into the fragment's fields,
 * so those fields must stay non-private and reachable from this package. Each setter can also be
 * called alone to set a single field.
 */
package com.talviren.radio.franceinter.android.screen.communicationsheet;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CommunicationSheetDialogFragment_MembersInjector implements MembersInjector<CommunicationSheetDialogFragment> {
  private final Provider<UiDateFormatBuilder> uiDateFormatBuilderProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ViewModelFactory<CommunicationSheetDialogViewModel>> viewModelFactoryProvider;

  public CommunicationSheetDialogFragment_MembersInjector(
      Provider<UiDateFormatBuilder> uiDateFormatBuilderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<CommunicationSheetDialogViewModel>> viewModelFactoryProvider) {
    this.uiDateFormatBuilderProvider = uiDateFormatBuilderProvider;
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CommunicationSheetDialogFragment> create(
      Provider<UiDateFormatBuilder> uiDateFormatBuilderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<CommunicationSheetDialogViewModel>> viewModelFactoryProvider) {
    return new CommunicationSheetDialogFragment_MembersInjector(uiDateFormatBuilderProvider, eventBusProvider, viewModelFactoryProvider);
  }

  /**
   * Order is date format builder, event bus, then view model factory. Each provider is asked once
   * per call, so injecting the same fragment twice replaces all three fields.
   */
  @Override
  public void injectMembers(CommunicationSheetDialogFragment instance) {
    injectUiDateFormatBuilder(instance, uiDateFormatBuilderProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUiDateFormatBuilder(CommunicationSheetDialogFragment instance,
      UiDateFormatBuilder uiDateFormatBuilder) {
    instance.uiDateFormatBuilder = uiDateFormatBuilder;
  }

  public static void injectEventBus(CommunicationSheetDialogFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(CommunicationSheetDialogFragment instance,
      ViewModelFactory<CommunicationSheetDialogViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
