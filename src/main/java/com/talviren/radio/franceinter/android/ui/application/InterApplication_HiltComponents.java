/*
 * Declares the Dagger component tree for the app, with SingletonC as the root. Each nested builder
 * module names one child subcomponent and binds that child's Builder to the matching Hilt builder
 * interface. The chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. A child can only be built once its parent exists, because the
 * parent's builder accessor is what hands out the child's Builder. Each component's implements
 * list decides which Android classes it can inject or serve.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.talviren.android.rfengage.ui.screens.audioquestion.AudioQuestionFragment_GeneratedInjector;
import com.talviren.android.rfengage.ui.screens.audiosending.AudioSendingFragment_GeneratedInjector;
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogFragment_GeneratedInjector;
import com.talviren.android.rfengage.ui.screens.pollquestion.PollQuestionFragment_GeneratedInjector;
import com.talviren.android.rfengage.ui.screens.pollresult.PollResultFragment_GeneratedInjector;
import com.talviren.android.rfengage.ui.screens.userinformation.UserInformationFragment_GeneratedInjector;
import com.talviren.android.rfengage.ui.service.InteractionsService_GeneratedInjector;
import com.talviren.radio.franceinter.android.broadcastreceiver.AppAlarmCallbackReceiver;
import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver;
import com.talviren.radio.franceinter.android.data.di.DataModule;
import com.talviren.radio.franceinter.android.domain.DomainModule;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;
import com.talviren.radio.franceinter.android.screen.DispatcherModule;
import com.talviren.radio.franceinter.android.screen.ViewModelModule;
import com.talviren.radio.franceinter.android.screen.actualities.ActualitiesFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsActivity;
import com.talviren.radio.franceinter.android.screen.article.ArticleFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormSuccessActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.contact.ContactFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.credits.CreditsActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.credits.CreditsFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.dailymotion.LiveDailymotionActivity;
import com.talviren.radio.franceinter.android.screen.dailymotion.LiveDailymotionPipActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.exit.TalviRenAppRedirectionDialogFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.migrationrf.MigrationRFActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.news.NewsFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.onboardingalarm.OnboardingAlarmActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.programs.ProgramsFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.search.SearchFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.searchfavorites.SearchFavouritesFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.settings.SettingsActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.splash.SplashActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.standby.StandbyFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.topyesterday.TopYesterdayFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.screen.voicemessge.VoiceMessageDialogFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.service.InterFirebaseMessagingService_GeneratedInjector;
import com.talviren.radio.franceinter.android.service.player.InterPlayerService;
import com.talviren.radio.franceinter.android.service.player.binder.InterPlayerAutoBinder;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity_GeneratedInjector;
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment_GeneratedInjector;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView_GeneratedInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * An aggregator of every component in Hilt.
 *
 * <p>Prefer not referencing this type directly to access components, instead, use the type for
 * the component you wish to access.
 *
 * @see dagger.hilt.android.AndroidEntryPoint
 * @see dagger.hilt.android.HiltAndroidApp
 * @see dagger.hilt.android.lifecycle.HiltViewModel
 */
public final class InterApplication_HiltComponents {
  /**
   * Private and empty, so the outer class only groups the nested components and modules and is
   * never instantiated.
   */
  private InterApplication_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC as a subcomponent makes its Builder injectable in whichever
   * component installs this module, which is FragmentC.
   */
  @Module(
      subcomponents = InterApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the concrete Builder to Hilt's ViewWithFragmentComponentBuilder, so code asking for
     * the Hilt type gets this builder without naming the concrete class.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        InterApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Lives for one View hosted inside a Fragment. As a child of FragmentC it can use the Fragment
   * and the Activity bound higher up. ViewC, by contrast, sits under ActivityC and sees only the
   * Activity.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      ViewWithFragmentComponent build();

      @Override
      ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Makes FragmentC a child of the component that installs this module, which is ActivityC.
   */
  @Module(
      subcomponents = InterApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Lets Hilt's FragmentComponentManager, which asks for FragmentComponentBuilder, receive this
     * concrete builder.
     */
    @Binds
    FragmentComponentBuilder bind(InterApplication_HiltComponents.FragmentC.Builder builder);
  }

  @Subcomponent(
      modules = InterApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AudioQuestionFragment_GeneratedInjector,AudioSendingFragment_GeneratedInjector,EngageDialogFragment_GeneratedInjector,PollQuestionFragment_GeneratedInjector,PollResultFragment_GeneratedInjector,UserInformationFragment_GeneratedInjector,ActualitiesFragment_GeneratedInjector,ArticleFragment_GeneratedInjector,CommunicationSheetDialogFragment_GeneratedInjector,ContactFragment_GeneratedInjector,CreditsFragment_GeneratedInjector,DiffusionFragment_GeneratedInjector,TalviRenAppRedirectionDialogFragment_GeneratedInjector,FavoritesFragment_GeneratedInjector,HeadlinesFragment_GeneratedInjector,LiveFragment_GeneratedInjector,NewsFragment_GeneratedInjector,PlayerMoreActionsSheetDialogFragment_GeneratedInjector,ProgramsFragment_GeneratedInjector,ProgramsDayPageFragment_GeneratedInjector,SearchFragment_GeneratedInjector,SearchFavouritesFragment_GeneratedInjector,SettingsFragment_GeneratedInjector,ShowFragment_GeneratedInjector,StandbyFragment_GeneratedInjector,TopYesterdayFragment_GeneratedInjector,VoiceMessageDialogFragment_GeneratedInjector,AppLinkFragment_GeneratedInjector,FragmentComponent,DefaultViewModelFactories.FragmentEntryPoint,ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * Binds the Fragment being injected, so fragment-scoped bindings can request it; it must be
       * set before build().
       */
      @Override
      FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }

    /**
     * Returns the builder provided by ViewWithFragmentCBuilderModule; each build() on it yields a
     * separate ViewWithFragmentC.
     */
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * Hilt's DefaultViewModelFactories reaches this accessor, through FragmentEntryPoint, to get
     * the object it uses to wrap a fragment's default ViewModel factory.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
  }

  /**
   * Installed by ActivityC, which makes ViewC a direct child of the activity component rather than
   * of a fragment.
   */
  @Module(
      subcomponents = InterApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Binds the concrete ViewC builder to Hilt's ViewComponentBuilder, the type
     * ViewComponentManager asks for.
     */
    @Binds
    ViewComponentBuilder bind(InterApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * View-level component for views that are not tied to a fragment. Only the
   * DynamicProgressCircleButtonView injector is fulfilled here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements  DynamicProgressCircleButtonView_GeneratedInjector,ViewComponent,GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      /**
       * The View is a required bound instance; without this call build() fails.
       */
      @Override
      ViewComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC's builder belongs to the
   * retained component.
   */
  @Module(
      subcomponents = InterApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(
        InterApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * One instance per ViewModel. It installs Hilt's view-model module, which supplies the factories
   * that it exposes through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Both savedStateHandle and viewModelLifecycle are required bound instances and must be set
     * before build().
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Puts the SavedStateHandle of the view model being created into the graph, so its
       * constructor can request it.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

      /**
       * Binds the ViewModelLifecycle of that same view model, so view-model-scoped bindings can
       * react to it.
       */
      @Override
      ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);
    }

  }

  /**
   * Installed by ActivityRetainedC, which makes each ActivityC a child of the retained component.
   */
  @Module(
      subcomponents = InterApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Hilt's ActivityComponentManager asks for ActivityComponentBuilder and receives this concrete
     * builder through the alias.
     */
    @Binds
    ActivityComponentBuilder bind(InterApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * One instance per Activity. It installs Hilt's activity modules and the builder modules for
   * FragmentC and ViewC, so it is the parent of both. Only activities whose injector interfaces
   * appear here can be injected. AlarmsActivity and LiveDailymotionActivity are served instead by
   * interfaces on SingletonC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          InterApplication_HiltComponents.FragmentCBuilderModule.class,
          InterApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements CommunicationFormActivity_GeneratedInjector,CommunicationFormSuccessActivity_GeneratedInjector,CreditsActivity_GeneratedInjector,LiveDailymotionPipActivity_GeneratedInjector,MigrationRFActivity_GeneratedInjector,OnboardingAlarmActivity_GeneratedInjector,SettingsActivity_GeneratedInjector,SplashActivity_GeneratedInjector,MainActivity_GeneratedInjector,StarterActivity_GeneratedInjector,ActivityComponent,DefaultViewModelFactories.ActivityEntryPoint,HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,FragmentComponentManager.FragmentComponentBuilderEntryPoint,ViewComponentManager.ViewComponentBuilderEntryPoint,GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponent build();

      /**
       * Binds the Activity being injected; it is required before build().
       */
      @Override
      ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }

    // Exposed for FragmentComponentManager; each FragmentC it builds is a child of this activity's
    // component.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Exposed for ViewComponentManager, for views that attach at activity level.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Returns the ViewModelC builder bound in the parent ActivityRetainedC; a Dagger subcomponent
    // can expose it because it sees its parent's bindings.
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Same role as the fragment accessor, but for an activity's default ViewModel factory.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root component.
   */
  @Module(
      subcomponents = InterApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        InterApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InterApplication_HiltComponents.ActivityCBuilderModule.class,
          InterApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * This builder binds no Android object, unlike the others, so build() needs no setter call
       * first.
       */
      @Override
      ActivityRetainedComponent build();
    }

    // Used through ActivityComponentBuilderEntryPoint to create the ActivityC for each activity
    // instance under this retained component.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Exposes the lifecycle supplied by the installed lifecycle module, which tracks how long this
    // retained component lives.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root and not off any activity.
   */
  @Module(
      subcomponents = InterApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(InterApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * One instance per Service. Only InteractionsService and InterFirebaseMessagingService injectors
   * are fulfilled here. InterPlayerService is served instead by an interface on SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements InteractionsService_GeneratedInjector,InterFirebaseMessagingService_GeneratedInjector,ServiceComponent,GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      /**
       * Binds the Service being injected; it is required before build().
       */
      @Override
      ServiceComponentBuilder service(@BindsInstance Service service);
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          com.talviren.android.rfengage.di.ApplicationModule.class,
          DataModule.class,
          DispatcherModule.class,
          DomainModule.class,
          ViewModelModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InterApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          InterApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements InterApplication_GeneratedInjector,AppAlarmCallbackReceiver.AppAlarmCallbackReceiverComponents,StandbyReceiver.StandbyReceiverComponents,RefreshLiveMetadataWorker.RefreshLiveMetadataWorkerComponents,AlarmsActivity.AlarmsActivityComponents,LiveDailymotionActivity.LiveDailymotionComponents,InterPlayerService.InterPlayerServiceComponents,InterPlayerAutoBinder.InterPlayerAutoBinderComponents,FragmentGetContextFix.FragmentGetContextFixEntryPoint,HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,ServiceComponentManager.ServiceComponentBuilderEntryPoint,GeneratedComponent {
    // Used by Hilt's retained component manager to create one ActivityRetainedC per retained
    // activity lifetime.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Used by ServiceComponentManager to create one ServiceC for each injected service.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

  }
}
