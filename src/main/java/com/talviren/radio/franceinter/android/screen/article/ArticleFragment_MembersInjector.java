/*
 * Fills the four dependency fields of an ArticleFragment. Each provider is held from construction,
 * and injectMembers pulls one value from each and hands it to a static setter that writes the
 * matching field. The static setters can also be called on their own to set a single field.
 * Because the setters assign the fields directly, those fields cannot be private in
 * ArticleFragment.
 */
package com.talviren.radio.franceinter.android.screen.article;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.ui.bodymarkdown.BodyMarkdownProvider;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BodyMarkdownProvider> bodyMarkdownProvider;

  /**
   * Typed to ArticleViewModel, the type that ArticleViewModel_Factory builds.
   */
  private final Provider<ViewModelFactory<ArticleViewModel>> viewModelFactoryProvider;

  public ArticleFragment_MembersInjector(Provider<ShareManager> shareManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<BodyMarkdownProvider> bodyMarkdownProvider,
      Provider<ViewModelFactory<ArticleViewModel>> viewModelFactoryProvider) {
    this.shareManagerProvider = shareManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.bodyMarkdownProvider = bodyMarkdownProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ArticleFragment> create(
      Provider<ShareManager> shareManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<BodyMarkdownProvider> bodyMarkdownProvider,
      Provider<ViewModelFactory<ArticleViewModel>> viewModelFactoryProvider) {
    return new ArticleFragment_MembersInjector(shareManagerProvider, eventBusProvider, bodyMarkdownProvider, viewModelFactoryProvider);
  }

  /**
   * Resolves the providers in a fixed order: share manager, event bus, markdown provider, then
   * view-model factory; an exception from any provider stops injection and leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(ArticleFragment instance) {
    injectShareManager(instance, shareManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectBodyMarkdownProvider(instance, bodyMarkdownProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null stores null.
   */
  public static void injectShareManager(ArticleFragment instance, ShareManager shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectEventBus(ArticleFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectBodyMarkdownProvider(ArticleFragment instance,
      BodyMarkdownProvider bodyMarkdownProvider) {
    instance.bodyMarkdownProvider = bodyMarkdownProvider;
  }

  public static void injectViewModelFactory(ArticleFragment instance,
      ViewModelFactory<ArticleViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
