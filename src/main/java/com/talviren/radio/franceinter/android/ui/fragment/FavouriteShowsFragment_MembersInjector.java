/*
 * Fills an already built FavouriteShowsFragment with its dependencies, using one Provider per
 * dependency. injectMembers calls get() on each provider and writes the value into the fragment,
 * setting the base class fields through BaseFragment_MembersInjector before the four fields the
 * fragment declares itself. The public static inject methods can each set one field alone. The
 * fragment reaches this through application.getApplicationComponent().inject(this) in its
 * onCreate.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackFavouriteShowsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouriteShowsUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FavouriteShowsFragment_MembersInjector implements MembersInjector<FavouriteShowsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<GetFavouriteShowsUseCase> getFavouriteShowsUseCaseProvider;

  private final Provider<TrackFavouriteShowsViewScreenUseCase> trackFavouriteShowsViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * Only stores the providers; get() is not called until injectMembers runs, so nothing is
   * resolved at construction.
   */
  public FavouriteShowsFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<Picasso> picassoProvider,
      Provider<GetFavouriteShowsUseCase> getFavouriteShowsUseCaseProvider,
      Provider<TrackFavouriteShowsViewScreenUseCase> trackFavouriteShowsViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.picassoProvider = picassoProvider;
    this.getFavouriteShowsUseCaseProvider = getFavouriteShowsUseCaseProvider;
    this.trackFavouriteShowsViewScreenUseCaseProvider = trackFavouriteShowsViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor; swapping two
   * providers of the same type would not be caught by the compiler.
   */
  public static MembersInjector<FavouriteShowsFragment> create(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<Picasso> picassoProvider,
      Provider<GetFavouriteShowsUseCase> getFavouriteShowsUseCaseProvider,
      Provider<TrackFavouriteShowsViewScreenUseCase> trackFavouriteShowsViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    return new FavouriteShowsFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, picassoProvider, getFavouriteShowsUseCaseProvider, trackFavouriteShowsViewScreenUseCaseProvider, trackClickUseCaseProvider);
  }

  @Override
  public void injectMembers(FavouriteShowsFragment instance) {
    // get() is called once per injection for each provider; whether that yields a shared instance
    // or a new one depends on how each dependency is bound, not on this class.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    // After the base class fields, the fragment's own fields are set in a fixed order; none of
    // these setters reads another field, so the order has no effect on the result.
    injectPicasso(instance, picassoProvider.get());
    injectGetFavouriteShowsUseCase(instance, getFavouriteShowsUseCaseProvider.get());
    injectTrackFavouriteShowsViewScreenUseCase(instance, trackFavouriteShowsViewScreenUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, which needs the fragment's field to be visible from this package;
   * it is declared public there.
   */
  public static void injectPicasso(FavouriteShowsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectGetFavouriteShowsUseCase(FavouriteShowsFragment instance,
      GetFavouriteShowsUseCase getFavouriteShowsUseCase) {
    instance.getFavouriteShowsUseCase = getFavouriteShowsUseCase;
  }

  public static void injectTrackFavouriteShowsViewScreenUseCase(FavouriteShowsFragment instance,
      TrackFavouriteShowsViewScreenUseCase trackFavouriteShowsViewScreenUseCase) {
    instance.trackFavouriteShowsViewScreenUseCase = trackFavouriteShowsViewScreenUseCase;
  }

  public static void injectTrackClickUseCase(FavouriteShowsFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }
}
