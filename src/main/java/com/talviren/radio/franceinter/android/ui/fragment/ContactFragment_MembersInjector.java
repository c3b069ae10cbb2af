/*
 * Fills a ContactFragment's dependencies from six providers. The first three, the event bus, the
 * instance data manager and the cast option-menu use case, go through
 * BaseFragment_MembersInjector's shared setters. The other three, the contact screen tracking use
 * case, the click tracking use case and the contact use case, go through the static setters in
 * this class, which write directly into the fragment's fields. Every injectMembers call asks the
 * providers again, and the order of the assignments is fixed.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The three providers declared after the cast use case serve fields declared on ContactFragment
 * itself; the ones before them serve BaseFragment.
 */
public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<TrackContactUsViewScreenUseCase> trackContactUsViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<ContactUseCase> contactUseCaseProvider;

  /**
   * Only stores the providers. Each parameter has its own type, so passing the arguments in a
   * different order is rejected by the compiler.
   */
  public ContactFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<TrackContactUsViewScreenUseCase> trackContactUsViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<ContactUseCase> contactUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.trackContactUsViewScreenUseCaseProvider = trackContactUsViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.contactUseCaseProvider = contactUseCaseProvider;
  }

  /**
   * Factory with the same parameters as the constructor; it returns the injector typed as
   * MembersInjector so that callers depend only on the interface.
   */
  public static MembersInjector<ContactFragment> create(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<TrackContactUsViewScreenUseCase> trackContactUsViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<ContactUseCase> contactUseCaseProvider) {
    return new ContactFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, trackContactUsViewScreenUseCaseProvider, trackClickUseCaseProvider, contactUseCaseProvider);
  }

  /**
   * Base-class fields are set before the fragment's own fields. A provider that throws stops the
   * method at that point, and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(ContactFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectTrackContactUsViewScreenUseCase(instance, trackContactUsViewScreenUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectContactUseCase(instance, contactUseCaseProvider.get());
  }

  /**
   * Each setter here assigns the argument directly, null included. The target field must be
   * reachable from this package, so making it private in ContactFragment breaks this class.
   */
  public static void injectTrackContactUsViewScreenUseCase(ContactFragment instance,
      TrackContactUsViewScreenUseCase trackContactUsViewScreenUseCase) {
    instance.trackContactUsViewScreenUseCase = trackContactUsViewScreenUseCase;
  }

  public static void injectTrackClickUseCase(ContactFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  /**
   * The contact use case is set last, so it is the only field still unset when any earlier
   * provider fails.
   */
  public static void injectContactUseCase(ContactFragment instance, ContactUseCase contactUseCase) {
    instance.contactUseCase = contactUseCase;
  }
}
