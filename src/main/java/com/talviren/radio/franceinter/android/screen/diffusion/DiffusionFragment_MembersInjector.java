/*
 * Injects five dependencies into a DiffusionFragment: a cast-menu use case, an EventBus, a
 * ShareManager, a MarkdownRenderer and a ViewModelFactory for DiffusionViewModel. The constructor,
 * or create, keeps one Provider per dependency. injectMembers resolves each provider once and
 * passes the value to a static setter that writes the fragment field. The cast-menu use case is
 * set through BaseFragment_MembersInjector, while the other four have their own static setters in
 * this class.
 */
package com.talviren.radio.franceinter.android.screen.diffusion;

import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiffusionFragment_MembersInjector implements MembersInjector<DiffusionFragment> {
  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<MarkdownRenderer> markdownRendererProvider;

  private final Provider<ViewModelFactory<DiffusionViewModel>> viewModelFactoryProvider;

  /**
   * Storing providers rather than values defers every lookup until injectMembers is called.
   */
  public DiffusionFragment_MembersInjector(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<EventBus> eventBusProvider, Provider<ShareManager> shareManagerProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<ViewModelFactory<DiffusionViewModel>> viewModelFactoryProvider) {
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DiffusionFragment> create(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<EventBus> eventBusProvider, Provider<ShareManager> shareManagerProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<ViewModelFactory<DiffusionViewModel>> viewModelFactoryProvider) {
    return new DiffusionFragment_MembersInjector(onCreateNewCastOptionMenuEventUseCaseProvider, eventBusProvider, shareManagerProvider, markdownRendererProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DiffusionFragment instance) {
    // This runs first and is the only assignment made through BaseFragment_MembersInjector. Its
    // static method accepts this fragment, so this class needs no setter of its own for that
    // member.
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectShareManager(instance, shareManagerProvider.get());
    injectMarkdownRenderer(instance, markdownRendererProvider.get());
    // Each provider is asked once per injectMembers call, in this order. A second call resolves
    // all five again and overwrites the fields, so the fragment keeps only the latest values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters write the fields directly, with no null check, and require those fields to
   * be reachable from this package.
   */
  public static void injectEventBus(DiffusionFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectShareManager(DiffusionFragment instance, ShareManager shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectMarkdownRenderer(DiffusionFragment instance,
      MarkdownRenderer markdownRenderer) {
    instance.markdownRenderer = markdownRenderer;
  }

  public static void injectViewModelFactory(DiffusionFragment instance,
      ViewModelFactory<DiffusionViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
