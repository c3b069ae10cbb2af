/*
 * Fills the injectable fields of a CreditsFragment from five providers kept since construction.
 * injectMembers asks each provider for one value and writes it into the fragment. The three fields
 * the fragment inherits go through BaseFragment_MembersInjector, and its own contact and
 * screen-tracking fields go through the two static setters below. Building the injector fetches
 * nothing; values are pulled only when injectMembers runs, once per call.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreditsFragment_MembersInjector implements MembersInjector<CreditsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase>
      onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<ContactUseCase> contactUseCaseProvider;

  private final Provider<TrackCreditsViewScreenUseCase> trackCreditsViewScreenUseCaseProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the injector never
   * creates a dependency. Nulls are not checked here and would only fail later, inside
   * injectMembers.
   */
  public CreditsFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<ContactUseCase> contactUseCaseProvider,
      Provider<TrackCreditsViewScreenUseCase> trackCreditsViewScreenUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.contactUseCaseProvider = contactUseCaseProvider;
    this.trackCreditsViewScreenUseCaseProvider = trackCreditsViewScreenUseCaseProvider;
  }

  public static MembersInjector<CreditsFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<ContactUseCase> contactUseCaseProvider,
      Provider<TrackCreditsViewScreenUseCase> trackCreditsViewScreenUseCaseProvider) {
    return new CreditsFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, contactUseCaseProvider, trackCreditsViewScreenUseCaseProvider);
  }

  @Override
  public void injectMembers(CreditsFragment instance) {
    // Inherited fields go first, so they are already set if a later provider throws. A failing
    // get() leaves every field after it unset.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectContactUseCase(instance, contactUseCaseProvider.get());
    injectTrackCreditsViewScreenUseCase(instance, trackCreditsViewScreenUseCaseProvider.get());
  }

  /**
   * Writes the field directly, which only compiles while CreditsFragment keeps contactUseCase
   * visible to this package. It also lets a caller set this one field without a provider.
   */
  public static void injectContactUseCase(CreditsFragment instance, ContactUseCase contactUseCase) {
    instance.contactUseCase = contactUseCase;
  }

  public static void injectTrackCreditsViewScreenUseCase(
      CreditsFragment instance, TrackCreditsViewScreenUseCase trackCreditsViewScreenUseCase) {
    instance.trackCreditsViewScreenUseCase = trackCreditsViewScreenUseCase;
  }
}
