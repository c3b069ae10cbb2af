/*
 * Builds TrackHeadlinesScreenUseCase objects for Dagger. get() pulls an EventBus from the stored
 * provider on each call and passes it to newInstance, which runs the constructor with no later
 * injection step.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackHeadlinesScreenUseCase_Factory implements Factory<TrackHeadlinesScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackHeadlinesScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackHeadlinesScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  /**
   * Keeps the provider unresolved; no EventBus is obtained until get() is called.
   */
  public static TrackHeadlinesScreenUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackHeadlinesScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackHeadlinesScreenUseCase newInstance(EventBus eventBus) {
    return new TrackHeadlinesScreenUseCase(eventBus);
  }
}
