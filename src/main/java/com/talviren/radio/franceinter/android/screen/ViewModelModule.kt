/*
 * Wires the app's view models into Dagger. Each abstract @Binds @IntoMap method adds one entry to
 * a map keyed by a view model class. The companion turns that whole map into the single
 * ViewModelProvider.Factory that screens ask for. Dagger fills the map with Provider values, so a
 * view model is built only when the factory requests one, not when the graph is created. A new
 * screen's view model needs its own @Binds @IntoMap @ViewModelKey method here to appear in the
 * map.
 */
package com.talviren.radio.franceinter.android.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.base.ViewModelKey
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormViewModel
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel
import com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider

@Module
abstract class ViewModelModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        internal fun bindViewModelFactory(
            creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelProvider.Factory = ViewModelFactory<ViewModel>(creators)
    }

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindsSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindsSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShowViewModel::class)
    abstract fun bindsShowViewModel(viewModel: ShowViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlarmsViewModel::class)
    abstract fun bindsAlarmsViewModel(viewModel: AlarmsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HeadlinesViewModel::class)
    abstract fun bindsHeadlinesViewModel(viewModel: HeadlinesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlayerMoreActionsSheetDialogViewModel::class)
    abstract fun bindsPlayerActionsSheetDialogViewModel(
        viewModel: PlayerMoreActionsSheetDialogViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LiveViewModel::class)
    abstract fun bindsLiveViewModel(viewModel: LiveViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    abstract fun bindsFavoritesViewModel(viewModel: FavoritesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CommunicationFormViewModel::class)
    abstract fun bindsCommunicationFormViewModel(
        viewModel: CommunicationFormViewModel
    ): ViewModel
}
