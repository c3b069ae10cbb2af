/*
 * Fills the dependency fields of an ArticleFragment from eleven providers that it holds from
 * construction onward. injectMembers first passes the three values every BaseFragment needs to
 * BaseFragment_MembersInjector's static setters. It then sets the eight article-specific fields
 * through this class's own static setters, each of which writes directly into a field of the
 * fragment. Each call to injectMembers asks every provider again, so whether fragments share
 * instances is decided by the providers and not here.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackArticleViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleBodyUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase;
import com.talviren.radio.franceinter.android.domain.rating.usecase.RatingMajorActionDoneUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  /**
   * The first three providers, up to the cast option-menu use case, feed fields declared on
   * BaseFragment; the other eight feed fields declared on ArticleFragment itself.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<GetArticleUseCase> getArticleUseCaseProvider;

  private final Provider<GetArticleBodyUseCase> getArticleBodyUseCaseProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<MarkdownRenderer> markdownRendererProvider;

  private final Provider<TrackArticleViewScreenUseCase> trackArticleViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<RatingMajorActionDoneUseCase> ratingMajorActionDoneUseCaseProvider;

  private final Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs. Every parameter has a distinct type, so passing arguments in the wrong order fails to
   * compile rather than setting the wrong field.
   */
  public ArticleFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<GetArticleUseCase> getArticleUseCaseProvider,
      Provider<GetArticleBodyUseCase> getArticleBodyUseCaseProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<TrackArticleViewScreenUseCase> trackArticleViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<RatingMajorActionDoneUseCase> ratingMajorActionDoneUseCaseProvider,
      Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.getArticleUseCaseProvider = getArticleUseCaseProvider;
    this.getArticleBodyUseCaseProvider = getArticleBodyUseCaseProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.trackArticleViewScreenUseCaseProvider = trackArticleViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.ratingMajorActionDoneUseCaseProvider = ratingMajorActionDoneUseCaseProvider;
    this.outbrainSmartFeedUseCaseProvider = outbrainSmartFeedUseCaseProvider;
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor and returns
   * the result typed as the MembersInjector interface, which is all a caller needs in order to
   * inject.
   */
  public static MembersInjector<ArticleFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<GetArticleUseCase> getArticleUseCaseProvider,
      Provider<GetArticleBodyUseCase> getArticleBodyUseCaseProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<TrackArticleViewScreenUseCase> trackArticleViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<RatingMajorActionDoneUseCase> ratingMajorActionDoneUseCaseProvider,
      Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider) {
    return new ArticleFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, getArticleUseCaseProvider, getArticleBodyUseCaseProvider, shareManagerProvider, markdownRendererProvider, trackArticleViewScreenUseCaseProvider, trackClickUseCaseProvider, ratingMajorActionDoneUseCaseProvider, outbrainSmartFeedUseCaseProvider);
  }

  /**
   * Base-class fields are set before subclass fields. Every get() happens inside this method, so
   * if a provider throws, the fragment keeps only the fields assigned before it and the rest stay
   * at whatever value they held.
   */
  @Override
  public void injectMembers(ArticleFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    // The article fields follow in the same order as the constructor parameters. None of these
    // assignments reads another, so their order only affects which fields are already set when a
    // provider fails.
    injectGetArticleUseCase(instance, getArticleUseCaseProvider.get());
    injectGetArticleBodyUseCase(instance, getArticleBodyUseCaseProvider.get());
    injectShareManager(instance, shareManagerProvider.get());
    injectMarkdownRenderer(instance, markdownRendererProvider.get());
    injectTrackArticleViewScreenUseCase(instance, trackArticleViewScreenUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectRatingMajorActionDoneUseCase(instance, ratingMajorActionDoneUseCaseProvider.get());
    injectOutbrainSmartFeedUseCase(instance, outbrainSmartFeedUseCaseProvider.get());
  }

  /**
   * Like every setter below, this assigns the given value as is, null included, with no check. It
   * needs the field on ArticleFragment to be visible from this package, so making that field
   * private stops this class from compiling.
   */
  public static void injectGetArticleUseCase(
      ArticleFragment instance, GetArticleUseCase getArticleUseCase) {
    instance.getArticleUseCase = getArticleUseCase;
  }

  public static void injectGetArticleBodyUseCase(
      ArticleFragment instance, GetArticleBodyUseCase getArticleBodyUseCase) {
    instance.getArticleBodyUseCase = getArticleBodyUseCase;
  }

  public static void injectShareManager(ArticleFragment instance, ShareManager shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectMarkdownRenderer(ArticleFragment instance,
      MarkdownRenderer markdownRenderer) {
    instance.markdownRenderer = markdownRenderer;
  }

  public static void injectTrackArticleViewScreenUseCase(ArticleFragment instance,
      TrackArticleViewScreenUseCase trackArticleViewScreenUseCase) {
    instance.trackArticleViewScreenUseCase = trackArticleViewScreenUseCase;
  }

  public static void injectTrackClickUseCase(ArticleFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  public static void injectRatingMajorActionDoneUseCase(ArticleFragment instance,
      RatingMajorActionDoneUseCase ratingMajorActionDoneUseCase) {
    instance.ratingMajorActionDoneUseCase = ratingMajorActionDoneUseCase;
  }

  /**
   * Last assignment of injectMembers; after it returns, every article-specific field has been set
   * once from its provider.
   */
  public static void injectOutbrainSmartFeedUseCase(ArticleFragment instance,
      OutbrainSmartFeedUseCase outbrainSmartFeedUseCase) {
    instance.outbrainSmartFeedUseCase = outbrainSmartFeedUseCase;
  }
}
