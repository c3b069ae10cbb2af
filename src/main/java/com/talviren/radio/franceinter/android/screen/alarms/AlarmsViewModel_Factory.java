/*
 * Builds AlarmsViewModel instances from seven dependencies: AlarmsUseCase, five Track use cases
 * and a coroutine dispatcher. Unlike the actualities screen, these use cases are passed to the
 * constructor one by one rather than bundled in a holder. get resolves every provider and
 * delegates to newInstance, the only caller of the constructor. create only stores the providers.
 */
package com.talviren.radio.franceinter.android.screen.alarms;

import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreateAlarmViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackEditAlarmViewScreenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AlarmsViewModel_Factory implements Factory<AlarmsViewModel> {
  // There is one provider per AlarmsViewModel constructor parameter, and none is resolved until
  // get runs. The field order mirrors the constructor's parameter order, which get relies on when
  // it passes arguments by position.
  private final Provider<AlarmsUseCase> alarmsUseCaseProvider;

  private final Provider<TrackEditAlarmViewScreenUseCase> trackEditAlarmViewScreenUseCaseProvider;

  private final Provider<TrackCreateAlarmViewScreenUseCase> trackCreateAlarmViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  // The dispatcher is the last parameter in every list here, matching the AlarmsViewModel
  // constructor. It is the only dependency that is not a use case.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AlarmsViewModel_Factory(Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<TrackEditAlarmViewScreenUseCase> trackEditAlarmViewScreenUseCaseProvider,
      Provider<TrackCreateAlarmViewScreenUseCase> trackCreateAlarmViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.alarmsUseCaseProvider = alarmsUseCaseProvider;
    this.trackEditAlarmViewScreenUseCaseProvider = trackEditAlarmViewScreenUseCaseProvider;
    this.trackCreateAlarmViewScreenUseCaseProvider = trackCreateAlarmViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackAlarmsViewScreenUseCaseProvider = trackAlarmsViewScreenUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AlarmsViewModel get() {
    // Each call resolves all seven providers once, in field order, and returns a new
    // AlarmsViewModel. If any Provider.get() throws, the exception propagates before the
    // constructor is reached.
    return newInstance(alarmsUseCaseProvider.get(), trackEditAlarmViewScreenUseCaseProvider.get(), trackCreateAlarmViewScreenUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackAlarmsViewScreenUseCaseProvider.get(), trackBatchPageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static AlarmsViewModel_Factory create(Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<TrackEditAlarmViewScreenUseCase> trackEditAlarmViewScreenUseCaseProvider,
      Provider<TrackCreateAlarmViewScreenUseCase> trackCreateAlarmViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new AlarmsViewModel_Factory(alarmsUseCaseProvider, trackEditAlarmViewScreenUseCaseProvider, trackCreateAlarmViewScreenUseCaseProvider, trackClickUseCaseProvider, trackAlarmsViewScreenUseCaseProvider, trackBatchPageUseCaseProvider, ioDispatcherProvider);
  }

  public static AlarmsViewModel newInstance(AlarmsUseCase alarmsUseCase,
      TrackEditAlarmViewScreenUseCase trackEditAlarmViewScreenUseCase,
      TrackCreateAlarmViewScreenUseCase trackCreateAlarmViewScreenUseCase,
      TrackClickUseCase trackClickUseCase,
      TrackAlarmsViewScreenUseCase trackAlarmsViewScreenUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase, CoroutineDispatcher ioDispatcher) {
    // Each parameter has a distinct type, so passing arguments in the wrong order fails to compile
    // instead of wiring the wrong tracker into the view model.
    return new AlarmsViewModel(alarmsUseCase, trackEditAlarmViewScreenUseCase, trackCreateAlarmViewScreenUseCase, trackClickUseCase, trackAlarmsViewScreenUseCase, trackBatchPageUseCase, ioDispatcher);
  }
}
