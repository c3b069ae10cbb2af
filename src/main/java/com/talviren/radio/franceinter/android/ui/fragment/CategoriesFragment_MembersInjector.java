/*
 * Fills the injectable fields of a CategoriesFragment. The constructor stores seven Providers, and
 * injectMembers resolves each once per call. The first three values go through the
 * BaseFragment_MembersInjector helpers for fields on the base fragment. The other four, including
 * the Picasso instance, go into CategoriesFragment fields through the static inject methods. Those
 * fields are written directly, so they must be visible to this package.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.actuality.usecase.LoadActualityUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCategoriesViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  /**
   * Each Provider is resolved only inside injectMembers, so building this injector creates no
   * dependency.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<LoadActualityUseCase> loadActualityUseCaseProvider;

  private final Provider<TrackCategoriesViewScreenUseCase> trackCategoriesViewScreenUseCaseProvider;

  /**
   * Providers are stored without validation; a null one fails only later, when injectMembers calls
   * get() on it.
   */
  public CategoriesFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<Picasso> picassoProvider, Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<LoadActualityUseCase> loadActualityUseCaseProvider,
      Provider<TrackCategoriesViewScreenUseCase> trackCategoriesViewScreenUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.picassoProvider = picassoProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.loadActualityUseCaseProvider = loadActualityUseCaseProvider;
    this.trackCategoriesViewScreenUseCaseProvider = trackCategoriesViewScreenUseCaseProvider;
  }

  /**
   * Only forwards to the constructor; callers must keep this parameter order, because swapping two
   * Providers of different types fails to compile but the layout here fixes which field each one
   * fills.
   */
  public static MembersInjector<CategoriesFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<Picasso> picassoProvider, Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<LoadActualityUseCase> loadActualityUseCaseProvider,
      Provider<TrackCategoriesViewScreenUseCase> trackCategoriesViewScreenUseCaseProvider) {
    return new CategoriesFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, picassoProvider, trackClickUseCaseProvider, loadActualityUseCaseProvider, trackCategoriesViewScreenUseCaseProvider);
  }

  /**
   * Base-fragment fields come first, then Picasso, the click tracker, the actuality loader and the
   * screen tracker. The get() calls run in that order, so a dependency not built yet is created in
   * that sequence.
   */
  @Override
  public void injectMembers(CategoriesFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectLoadActualityUseCase(instance, loadActualityUseCaseProvider.get());
    injectTrackCategoriesViewScreenUseCase(instance, trackCategoriesViewScreenUseCaseProvider.get());
  }

  /**
   * Stores the Picasso instance as given; with no null check, a null leaves the fragment's picasso
   * field null.
   */
  public static void injectPicasso(CategoriesFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Like the other setters, this assigns the field directly and can be called on its own to
   * replace one dependency.
   */
  public static void injectTrackClickUseCase(CategoriesFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  /**
   * The LoadActualityUseCase is assigned as given; nothing here checks it or starts it.
   */
  public static void injectLoadActualityUseCase(CategoriesFragment instance,
      LoadActualityUseCase loadActualityUseCase) {
    instance.loadActualityUseCase = loadActualityUseCase;
  }

  /**
   * Sets the screen-tracking use case; it is the last field injectMembers fills.
   */
  public static void injectTrackCategoriesViewScreenUseCase(CategoriesFragment instance,
      TrackCategoriesViewScreenUseCase trackCategoriesViewScreenUseCase) {
    instance.trackCategoriesViewScreenUseCase = trackCategoriesViewScreenUseCase;
  }
}
