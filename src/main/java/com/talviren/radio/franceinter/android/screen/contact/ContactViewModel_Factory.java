/*
 * Creates ContactViewModel instances from five providers: click tracking, contact-screen view
 * tracking, contact data, battery-optimization handling and an IO dispatcher. The providers are
 * captured at construction and queried only inside get. get pulls one value from each in field
 * order and forwards them to newInstance, the only place that calls the view model constructor.
 * create builds the same factory as the constructor, from the same five providers in the same
 * order.
 */
package com.talviren.radio.franceinter.android.screen.contact;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.batteryoptimizations.BatteryOptimizationsUseCase;
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackContactUsViewScreenUseCase> trackContactUsViewScreenUseCaseProvider;

  private final Provider<ContactUseCase> contactUseCaseProvider;

  private final Provider<BatteryOptimizationsUseCase> batteryOptimizationsUseCaseProvider;

  /**
   * Supplies the dispatcher passed to the view model as its ioDispatcher. The CoroutineDispatcher
   * type alone does not decide which dispatcher arrives here; the binding behind this provider
   * does.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ContactViewModel_Factory(Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackContactUsViewScreenUseCase> trackContactUsViewScreenUseCaseProvider,
      Provider<ContactUseCase> contactUseCaseProvider,
      Provider<BatteryOptimizationsUseCase> batteryOptimizationsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackContactUsViewScreenUseCaseProvider = trackContactUsViewScreenUseCaseProvider;
    this.contactUseCaseProvider = contactUseCaseProvider;
    this.batteryOptimizationsUseCaseProvider = batteryOptimizationsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every call builds a fresh ContactViewModel. Java evaluates the arguments left to right, so the
   * five provider reads happen in the listed order, and any provider with side effects runs in
   * that order.
   */
  @Override
  public ContactViewModel get() {
    return newInstance(trackClickUseCaseProvider.get(), trackContactUsViewScreenUseCaseProvider.get(), contactUseCaseProvider.get(), batteryOptimizationsUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackContactUsViewScreenUseCase> trackContactUsViewScreenUseCaseProvider,
      Provider<ContactUseCase> contactUseCaseProvider,
      Provider<BatteryOptimizationsUseCase> batteryOptimizationsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ContactViewModel_Factory(trackClickUseCaseProvider, trackContactUsViewScreenUseCaseProvider, contactUseCaseProvider, batteryOptimizationsUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order mirrors the ContactViewModel constructor. Adding or reordering a dependency
   * there requires matching edits here and in get, create, this class's constructor and its
   * fields.
   */
  public static ContactViewModel newInstance(TrackClickUseCase trackClickUseCase,
      TrackContactUsViewScreenUseCase trackContactUsViewScreenUseCase,
      ContactUseCase contactUseCase, BatteryOptimizationsUseCase batteryOptimizationsUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new ContactViewModel(trackClickUseCase, trackContactUsViewScreenUseCase, contactUseCase, batteryOptimizationsUseCase, ioDispatcher);
  }
}
