/*
 * Completes ActualityFragment with dependency setup, view inflation, view binding and thread
 * routing. onCreate wires the services in init_ while its own notifier is installed. onCreateView
 * inflates fragment_actuality, and onViewCreated fires onViewChanged, which binds the view fields
 * and calls setupViews. showNextArticle, displayItems and animateUp are reposted to the main
 * looper. loadNews and scheduleNextBreakingNews run as BackgroundExecutor tasks that pass any
 * Throwable to the default uncaught-exception handler.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.contrainte.factory.dto.news.NewsItemActualityUneDtoFactoryImpl_;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSAImpl_;

import java.util.List;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.NewsListHelper;
import unnamed.NewsListHelperProvider;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Implements HasViews so that the notifier can hand this instance to onViewChanged for view
 * lookups.
 */
public final class ActualityFragment_ extends ActualityFragment implements HasViews, OnViewChangedListener {

    /**
     * Holds the view hierarchy between onCreateView and onDestroyView.
     */
    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper whatever thread calls the overridden methods.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for the duration of field injection and
        // super.onCreate, then restored, so nested creations keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so bindings made outside that
        // window yield null views.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, android.view.ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class does not override onCreateView, and the support Fragment returns null by
        // default, so the layout is inflated here. attachToRoot is false because the fragment
        // manager attaches the view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_actuality, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that lookups stop returning views from the destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Runs in onCreate before super.onCreate, when getActivity is already set because onAttach
     * precedes onCreate. Each service is obtained per activity through getInstance_.
     */
    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier installed at that moment, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        retrieveNewsUneSA = RetrieveNewsUneSAImpl_.getInstance_(getActivity());
        newsListHelper = NewsListHelperProvider.getInstance(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
        newsItemActualityUneDtoFactory = NewsItemActualityUneDtoFactoryImpl_.getInstance_(getActivity());
        retrieveNewsActualiteSA = RetrieveNewsActualiteSAImpl_.getInstance_(getActivity());
        retreiveNewsCompleteSA = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
        retrieveArticleSA = RetrieveArticleSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying the views triggers onViewChanged, which binds the views and then calls
        // setupViews. View fields are therefore null until onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigning the view fields must come before setupViews, which uses listView straight
        // away.
        breakingNewsTitle = hasViews.internalFindViewById(R.id.breakingNewsTitle);
        listView = hasViews.internalFindViewById(R.id.listView);
        contentActuList = hasViews.internalFindViewById(R.id.content_actu_list);
        layoutBreakingNews = hasViews.internalFindViewById(R.id.layoutBreakingNews);
        breakingNewsLayout = hasViews.internalFindViewById(R.id.breakingNewsLayout);
        setupViews();
    }

    @Override
    public void showNextArticle() {
        // Posted even when already on the main thread, so the title update is deferred to a later
        // turn of the queue and the caller returns first.
        mainHandler.post(new Runnable() {

                             @Override
                             public void run() {
                                 ActualityFragment_.super.showNextArticle();
                             }
                         }
        );
    }

    @Override
    public void displayItems(final List<NewsListHelper.Item> items) {
        // loadNews finishes on a background thread, so the adapter update is moved to the main
        // thread here.
        mainHandler.post(new Runnable() {

                             @Override
                             public void run() {
                                 ActualityFragment_.super.displayItems(items);
                             }
                         }
        );
    }

    @Override
    public void animateUp() {
        // The up animation touches views, so it is moved to the main looper even though
        // animateUpRunnable is already posted through a handler.
        mainHandler.post(new Runnable() {

                             @Override
                             public void run() {
                                 ActualityFragment_.super.animateUp();
                             }
                         }
        );
    }

    @Override
    public void loadNews() {
        // Runs the database reads off the main thread, so setupViews and bus events return at
        // once; displayItems then brings the rows back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                               @Override
                               public void execute() {
                                   {
                                       try {
                                           ActualityFragment_.super.loadNews();
                                       } catch (Throwable e) {
                                           // Forwarded so that a failure is reported through the
                                           // default uncaught-exception handler instead of being
                                           // dropped inside the executor.
                                           Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                                       }
                                   }
                               }

                           }
        );
    }

    @Override
    public void scheduleNextBreakingNews() {
        // The background task only queues showNextRunnable on the base class's handler. The
        // runnable runs on that handler's looper, and showNextArticle is then reposted to the main
        // looper.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                               @Override
                               public void execute() {
                                   {
                                       try {
                                           ActualityFragment_.super.scheduleNextBreakingNews();
                                       } catch (Throwable e) {
                                           Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                                       }
                                   }
                               }
                           }
        );
    }
}
