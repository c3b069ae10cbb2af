/*
 * Completes the base fragment: it inflates the layout, binds each view field by id, obtains the
 * four service instances and moves methods onto threads. onCreate fetches the services and
 * registers for view-change notification. onViewCreated fires onViewChanged, which binds the views
 * and then calls setupView. showArticle is re-posted to the main looper, while loadArticle,
 * refreshArticle, playMedia and both tracking methods run on BackgroundExecutor, with any
 * Throwable passed to the default uncaught-exception handler.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.infowebview.InfoWebview;
import fr.talviren.franceinfo.presentation.activities.utils.view.NavigateurWebView;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl_;
import fr.talviren.library.service.metier.article.ArticleTransformer_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class InfoArticleEntempsReelFragment_
    extends InfoArticleEntempsReelFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; while null, every view lookup returns
     * null.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so showArticle can be posted from any thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle bundle) {
        // The previous notifier is restored after onCreate, so nested fragments registering
        // at the same time do not take this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the services are set and the listener registered while
        // this fragment's notifier is current.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The base class supplies no view of its own, so the layout is inflated here; attachToRoot
        // is false because the fragment manager attaches the returned view.
        rootView = super.onCreateView(inflater, container, bundle);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info_article_temps_reel, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so that lookups after the view is gone return null.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Each service is fetched through its getInstance_ accessor with the current activity; the
     * base class uses these fields for loading, refreshing and transforming.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        syncService = SynchroniserFluxDonneesSAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
        transformer = ArticleTransformer_.getInstance_(getActivity());
        retrieveService = RetrieveArticleSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged, so the view fields and setupView are ready only after the view
        // is created, before onStart runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id maps to one protected field; an id absent from the layout leaves its field null.
        bannerImage = hasViews.internalFindViewById(R.id.imgBaniere);
        titleText = hasViews.internalFindViewById(R.id.articleTitle);
        imageLayout = hasViews.internalFindViewById(R.id.layoutImage);
        adLayout = hasViews.internalFindViewById(R.id.layout_publicite);
        articleInfoLayout = hasViews.internalFindViewById(R.id.infoArticle);
        authorText = hasViews.internalFindViewById(R.id.txtAuteur);
        subtitleText = hasViews.internalFindViewById(R.id.txtSubtitle);
        webContainer = hasViews.internalFindViewById(R.id.scribble_content);
        webView = hasViews.internalFindViewById(R.id.scribblePage);
        liveHeader = hasViews.internalFindViewById(R.id.articleEnTempsReel);
        webProgress = hasViews.internalFindViewById(R.id.progressScribbleLive);
        authorLayout = hasViews.internalFindViewById(R.id.layoutMargeAuteur);
        contentLayout = hasViews.internalFindViewById(R.id.article_content);
        pullToRefresh = hasViews.internalFindViewById(R.id.pull_refresh_article);
        dateText = hasViews.internalFindViewById(R.id.txtDate);
        bodyWebView = hasViews.internalFindViewById(R.id.articleDescription);
        // Called last so that every field it uses is already bound.
        setupView();
    }

    @Override
    public void showArticle() {
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                InfoArticleEntempsReelFragment_.super.showArticle();
            }

        });
    }

    @Override
    public void playMedia(final String pageTag, final String pageType, final String RT_AT_FORMAT, final boolean autoPlay) {
        // Analytics calls leave the caller's thread; the call returns before tracking is done.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InfoArticleEntempsReelFragment_.super.playMedia(pageTag, pageType, RT_AT_FORMAT, autoPlay);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void loadArticle(final Long idArticle) {
        // The database query runs off the main thread, so onStart returns before the article is
        // found; the result reaches the screen through the posted showArticle.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InfoArticleEntempsReelFragment_.super.loadArticle(idArticle);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void trackDiapoPhoto(final String pageTag) {
        // Cleaning and tracking the slideshow tag happen in the background.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InfoArticleEntempsReelFragment_.super.trackDiapoPhoto(pageTag);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void trackPage(final String tag, final boolean install, final boolean screenviews) {
        // The full-screen image listener calls this, so it returns at once to the web view.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InfoArticleEntempsReelFragment_.super.trackPage(tag, install, screenviews);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void refreshArticle() {
        // The network sync runs off the main thread, so the pull listener returns at once.
        // Failures caught by the base method update the header; anything else reaches the default
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InfoArticleEntempsReelFragment_.super.refreshArticle();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
