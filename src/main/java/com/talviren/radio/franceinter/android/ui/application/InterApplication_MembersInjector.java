/*
 * Fills the eight injectable fields of InterApplication from Dagger providers. The constructor, or
 * create, stores one Provider per field. injectMembers then calls get on each provider in a fixed
 * order, starting with the history domain and ending with Didomi, and passes each result to a
 * static setter. The setters assign the fields directly, which works because they share a package
 * with InterApplication, and each can be called alone to set a single field.
 */
package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.franceinter.android.domain.setting.SettingsUseCase;
import com.talviren.radio.franceinter.android.domain.startup.MigrationUseCase;

import dagger.MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class InterApplication_MembersInjector implements MembersInjector<InterApplication> {
  /**
   * Providers are kept rather than instances, so objects are obtained only when injectMembers
   * runs; whether get returns a shared or a fresh object depends on the binding's scope.
   */
  private final Provider<HistoryDomain> historyDomainProvider;

  private final Provider<OnMainActivityStartedUseCase> onMainActivityStartedUseCaseProvider;

  private final Provider<OnMainActivityDestroyedUseCase> onMainActivityDestroyedUseCaseProvider;

  private final Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider;

  private final Provider<MigrationUseCase> migrationUseCaseProvider;

  private final Provider<TrackLifecycleUseCase> trackLifecycleUseCaseProvider;

  private final Provider<SettingsUseCase> settingsUseCaseProvider;

  /**
   * Supplies the Didomi SDK instance, bound somewhere in the application graph like the use cases
   * above.
   */
  private final Provider<Didomi> didomiProvider;

  public InterApplication_MembersInjector(Provider<HistoryDomain> historyDomainProvider,
      Provider<OnMainActivityStartedUseCase> onMainActivityStartedUseCaseProvider,
      Provider<OnMainActivityDestroyedUseCase> onMainActivityDestroyedUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<MigrationUseCase> migrationUseCaseProvider,
      Provider<TrackLifecycleUseCase> trackLifecycleUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider, Provider<Didomi> didomiProvider) {
    this.historyDomainProvider = historyDomainProvider;
    this.onMainActivityStartedUseCaseProvider = onMainActivityStartedUseCaseProvider;
    this.onMainActivityDestroyedUseCaseProvider = onMainActivityDestroyedUseCaseProvider;
    this.playerInitializeUseCaseProvider = playerInitializeUseCaseProvider;
    this.migrationUseCaseProvider = migrationUseCaseProvider;
    this.trackLifecycleUseCaseProvider = trackLifecycleUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.didomiProvider = didomiProvider;
  }

  /**
   * Static factory equivalent to the constructor; it stores the same eight providers in the same
   * order.
   */
  public static MembersInjector<InterApplication> create(
      Provider<HistoryDomain> historyDomainProvider,
      Provider<OnMainActivityStartedUseCase> onMainActivityStartedUseCaseProvider,
      Provider<OnMainActivityDestroyedUseCase> onMainActivityDestroyedUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<MigrationUseCase> migrationUseCaseProvider,
      Provider<TrackLifecycleUseCase> trackLifecycleUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider, Provider<Didomi> didomiProvider) {
    return new InterApplication_MembersInjector(historyDomainProvider, onMainActivityStartedUseCaseProvider, onMainActivityDestroyedUseCaseProvider, playerInitializeUseCaseProvider, migrationUseCaseProvider, trackLifecycleUseCaseProvider, settingsUseCaseProvider, didomiProvider);
  }

  /**
   * Fields are set in the listed order. If a provider throws, the fields set before it stay
   * assigned and the later ones are left unset.
   */
  @Override
  public void injectMembers(InterApplication instance) {
    // Each get is evaluated before its setter, so any creation work for these objects happens
    // during application injection.
    injectHistoryDomain(instance, historyDomainProvider.get());
    injectOnMainActivityStartedUseCase(instance, onMainActivityStartedUseCaseProvider.get());
    injectOnMainActivityDestroyedUseCase(instance, onMainActivityDestroyedUseCaseProvider.get());
    injectPlayerInitializeUseCase(instance, playerInitializeUseCaseProvider.get());
    injectMigrationUseCase(instance, migrationUseCaseProvider.get());
    injectTrackLifecycleUseCase(instance, trackLifecycleUseCaseProvider.get());
    injectSettingsUseCase(instance, settingsUseCaseProvider.get());
    // Didomi is resolved last, after every use case field is already in place.
    injectDidomi(instance, didomiProvider.get());
  }

  /**
   * No null check; whatever is passed, null included, is stored as is.
   */
  public static void injectHistoryDomain(InterApplication instance, HistoryDomain historyDomain) {
    instance.historyDomain = historyDomain;
  }

  public static void injectOnMainActivityStartedUseCase(InterApplication instance,
      OnMainActivityStartedUseCase onMainActivityStartedUseCase) {
    instance.onMainActivityStartedUseCase = onMainActivityStartedUseCase;
  }

  public static void injectOnMainActivityDestroyedUseCase(InterApplication instance,
      OnMainActivityDestroyedUseCase onMainActivityDestroyedUseCase) {
    instance.onMainActivityDestroyedUseCase = onMainActivityDestroyedUseCase;
  }

  public static void injectPlayerInitializeUseCase(InterApplication instance,
      PlayerInitializeUseCase playerInitializeUseCase) {
    instance.playerInitializeUseCase = playerInitializeUseCase;
  }

  public static void injectMigrationUseCase(InterApplication instance,
      MigrationUseCase migrationUseCase) {
    instance.migrationUseCase = migrationUseCase;
  }

  public static void injectTrackLifecycleUseCase(InterApplication instance,
      TrackLifecycleUseCase trackLifecycleUseCase) {
    instance.trackLifecycleUseCase = trackLifecycleUseCase;
  }

  public static void injectSettingsUseCase(InterApplication instance,
      SettingsUseCase settingsUseCase) {
    instance.settingsUseCase = settingsUseCase;
  }

  /**
   * Like the other setters, overwrites any value the field already held.
   */
  public static void injectDidomi(InterApplication instance, Didomi didomi) {
    instance.didomi = didomi;
  }
}
