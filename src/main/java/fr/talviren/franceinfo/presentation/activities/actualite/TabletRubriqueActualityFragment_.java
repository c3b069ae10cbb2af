/*
 * Wires TabletRubriqueActualityFragment to its layout, views, services and threads using the
 * AndroidAnnotations runtime. onCreate obtains every service and the list helper through
 * getInstance_ and registers this fragment for view notifications. onCreateView inflates
 * fragment_actuality; onViewCreated then triggers onViewChanged, which binds the three views and
 * calls setupAdapter. The four load and display methods run their parent bodies on
 * BackgroundExecutor, while displayItems posts its parent body to the main thread after 700 ms, so
 * queries run off the main thread and adapter changes happen on it.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.contrainte.factory.dto.news.NewsItemActualityUneDtoFactoryImpl_;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSAImpl_;

import java.util.List;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.NewsListHelper;
import unnamed.NewsListHelperProvider;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class  TabletRubriqueActualityFragment_
    extends TabletRubriqueActualityFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The services are injected before super.onCreate, so they exist by onStart. The previous
        // the notifier is restored afterwards so nested fragments keep theirs.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent does not override onCreateView, so Fragment's default null result leads to
        // inflating fragment_actuality.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_actuality, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no lookup reaches a destroyed view.
        this.rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier currently installed, which onCreate has just made
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.categoryNewsService = RetrieveNewsByCategorySAImpl_.getInstance_(getActivity());
        this.articleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
        this.busContext = BusContext_.getInstance_(getActivity());
        this.newsListHelper = NewsListHelperProvider.getInstance(getActivity());
        this.mostCommentedNewsService = RetrieveNewsMostCommentedSAImpl_.getInstance_(getActivity());
        this.actualiteNewsService = RetrieveNewsActualiteSAImpl_.getInstance_(getActivity());
        this.completeNewsService = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
        this.newsItemFactory = NewsItemActualityUneDtoFactoryImpl_.getInstance_(getActivity());
        this.mostReadNewsService = RetrieveNewsMostReadSAImpl_.getInstance_(getActivity());
        this.uneNewsService = RetrieveNewsUneSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Fires onViewChanged once the view exists; this is the only place the views are bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = hasViews.internalFindViewById(R.id.txtActu);
        this.contentLayout = hasViews.internalFindViewById(R.id.content_actu_list);
        this.listView = hasViews.internalFindViewById(R.id.listView);
        // Must follow the bindings because setupAdapter sets the adapter on listView.
        setupAdapter();
    }

    @Override
    public void displayItems(final List<NewsListHelper.Item> list) {
        // displayNews calls this from a background task, and the adapter and ListView must only be
        // touched on the main thread. The list reference is captured now and copied by the parent
        // when the post runs.
        this.mainHandler.postDelayed(new Runnable() {


            @Override
            public void run() {
                TabletRubriqueActualityFragment_.super.displayItems(list);
            }

        }, 700);
    }

    @Override
    public void loadMostCommented() {
        // Runs the parent body on a background thread with no delay. onStart and sync events on
        // the main thread therefore return before the query finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TabletRubriqueActualityFragment_.super.loadMostCommented();
                } catch (Throwable e) {
                    // Any Throwable, errors included, is passed to the default uncaught handler
                    // together with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void displayNews(final List<NewsItemDto> nl) {
        // Chain from one load: background loadFromDatabase, then this override, then a second
        // background task for toItems, then displayItems posting to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TabletRubriqueActualityFragment_.super.displayNews(nl);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void loadFromDatabase() {
        // Keeps the deep-link category lookup and the category query off the main thread,
        // including calls made from onEventMainThread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TabletRubriqueActualityFragment_.super.loadFromDatabase();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void loadMostRead() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TabletRubriqueActualityFragment_.super.loadMostRead();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
