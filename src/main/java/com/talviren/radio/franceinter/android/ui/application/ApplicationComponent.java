/*
 * Declares the application-wide Dagger graph. It merges five modules into one @Singleton
 * component, is built from the Android Application instance, and then fills the @Inject members of
 * objects the platform creates itself, such as activities, fragments, receivers, a worker, a
 * service and custom views. Callers build the component through Builder, then hand each such
 * object to the matching inject method. That call must happen before the injected members are
 * read, since until then they stay unset. Scoped bindings live as long as the component instance,
 * so every object injected from the same component shares the same singletons.
 */
package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.radio.franceinter.android.broadcastreceiver.AppAlarmCallbackReceiver;
import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver;
import com.talviren.radio.franceinter.android.data.di.DataModule;
import com.talviren.radio.franceinter.android.domain.DomainModule;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;
import com.talviren.radio.franceinter.android.screen.DispatcherModule;
import com.talviren.radio.franceinter.android.screen.ViewModelModule;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsFragment;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormSuccessActivity;
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment;
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment;
import com.talviren.radio.franceinter.android.screen.onboarding.OnboardingActivity;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment;
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment;
import com.talviren.radio.franceinter.android.screen.splash.SplashActivity;
import com.talviren.radio.franceinter.android.service.player.InterPlayerService;
import com.talviren.radio.franceinter.android.service.player.binder.InterPlayerAutoBinder;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionActivity;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionPipActivity;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity;
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment;
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ArticleFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ContactFragment;
import com.talviren.radio.franceinter.android.ui.fragment.CreditsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.DiffusionFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.SearchFragment;
import com.talviren.radio.franceinter.android.ui.fragment.StandbyFragment;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.header.AlarmsHeaderView;
import com.talviren.radio.franceinter.android.ui.view.header.ProgramsHeaderView;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        DomainModule.class,
        DataModule.class,
        DispatcherModule.class,
        ViewModelModule.class
})
public interface ApplicationComponent {

    /** The graph is built with the Application, from which ApplicationModule gives the Context. */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        /**
         * Each call yields a new, independent graph, so building twice would give two separate
         * sets of singletons.
         */
        ApplicationComponent build();
    }

    // Activities and fragments
    void inject(SettingsFragment settingsFragment);

    // Members injection works from the declared parameter type. Passing a subclass injects only
    // the members known on that type, so a new subclass with its own @Inject fields needs its own
    // overload.
    void inject(SplashActivity splashActivity);

    void inject(OnboardingActivity onboardingActivity);

    void inject(AlarmsFragment alarmsFragment);

    void inject(StarterActivity starterActivity);

    void inject(MainActivity mainActivity);

    void inject(LiveFragment liveFragment);

    void inject(ProgramsFragment programsFragment);

    void inject(HeadlinesFragment headlinesFragment);

    void inject(ShowFragment showFragment);

    void inject(PlayerMoreActionsSheetDialogFragment showFragment);

    void inject(ProgramsDayPageFragment programsDayPageFragment);

    void inject(ArticleFragment articleFragment);

    void inject(SearchFragment searchFragment);

    void inject(ContactFragment contactFragment);

    void inject(CreditsFragment creditsFragment);

    void inject(ActualitiesFragment actualitesFragment);

    void inject(AppLinkFragment appLinkFragment);

    void inject(DiffusionFragment diffusionFragment);

    void inject(FavoritesFragment favoriteFragment);

    void inject(CommunicationFormSuccessActivity communicationFormSuccessActivity);

    void inject(CommunicationFormActivity communicationFormActivity);

    void inject(LiveDailymotionActivity liveDailymotionActivity);

    void inject(LiveDailymotionPipActivity liveDailymotionPipActivity);

    void inject(StandbyFragment standbyFragment);

    void inject(CommunicationSheetDialogFragment communicationSheetDialogFragment);

    // Receivers
    void inject(AppAlarmCallbackReceiver appAlarmCallbackReceiver);

    // Broadcast receivers, like the worker and service below, are instantiated by the Android
    // framework rather than by Dagger, so their dependencies can reach them only through these
    // methods.
    void inject(StandbyReceiver standbyReceiver);

    // Workers
    void inject(RefreshLiveMetadataWorker refreshLiveMetadataWorker);

    // Service
    void inject(InterPlayerService interPlayerService);

    void inject(InterPlayerAutoBinder interPlayerAutoBinder);

    // Applications
    InterApplication injectApplication(InterApplication application);

    // Views
    void inject(DynamicProgressCircleButtonView dynamicProgressCircleButtonView);

    // Views are constructed outside the graph, whether by layout inflation or by code, so like the
    // framework classes above they receive dependencies only after construction.
    void inject(AlarmsHeaderView alarmsHeaderView);

    void inject(ProgramsHeaderView programsHeaderView);
}
