/*
 * Builds on RubriqueFragment with a fixed setup order. onCreate injects the service singletons
 * from the activity and registers for view notifications. onCreateView inflates fragment_rubrique.
 * onViewCreated binds every view field and then calls setupViews. contentView_ lives from
 * onCreateView to onDestroyView, and view lookups return null outside that span.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Subclass that injects the services and views and sends work to other threads. updateSyncState,
 * openPendingArticle, refreshNewsList and showContent are posted to the main looper, while
 * loadNewsItems and showMessage run through BackgroundExecutor.
 */
public final class RubriqueFragment_
    extends RubriqueFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Holds this fragment's view-changed listener; init_ registers it and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so work posted from the background load still reaches the views on
     * the UI thread.
     */
    private Handler handler_= new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current OnViewChangedNotifier is swapped in for the time of injection and super.onCreate,
        // then restored.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate while this fragment's notifier is current, so the listener
        // registered in init_ lands in onViewChangedNotifier_.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so onViewChanged cannot see
        // views that are being torn down.
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // RubriqueFragment does not override onCreateView, so the Fragment default normally
        // returns null and the layout is inflated below.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_rubrique, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown, so lookups during teardown already return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        retrieveArticleSA = RetrieveArticleSAImpl_.getInstance_(getActivity());
        retreiveNewsCompleteSA = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
        retrieveNewsByCategorySA = RetrieveNewsByCategorySAImpl_.getInstance_(getActivity());
        retrieveBroadcastSA = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        retrieveNewsConfigurationSA = RetrieveNewsConfigurationSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged once the view exists, binding the fields that setupViews and the
        // posted methods read.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        placeHolderLayout = hasViews.internalFindViewById(R.id.layout_place_holder);
        pullToRefresh = hasViews.internalFindViewById(R.id.pull_refresh_rubrique);
        errorPlaceHolderLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderErreur);
        playVideoIcon = hasViews.internalFindViewById(R.id.imgPlayVideo);
        titleView = hasViews.internalFindViewById(R.id.articleTitle);
        headerImage = hasViews.internalFindViewById(R.id.layoutRubriqueImage);
        pendingPlaceHolderLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderPending);
        mainMarginLayout = hasViews.internalFindViewById(R.id.layoutMargeMain);
        newsListLayout = hasViews.internalFindViewById(R.id.RubriqueActulistView);
        pendingImage = hasViews.internalFindViewById(R.id.imgPlaceHolderPending);
        mainTitleView = hasViews.internalFindViewById(R.id.articleMainTitle);
        // Called only after every field above is assigned, since setupViews reads headerImage and
        // pullToRefresh.
        setupViews();
    }

    /**
     * Posted rather than run: a caller gets control back at once, and the body runs later on the
     * main thread with isStarted checked at that time.
     */
    @Override
    public void updateSyncState() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RubriqueFragment_.super.updateSyncState();
            }

        }
        );
    }

    @Override
    public void openPendingArticle() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RubriqueFragment_.super.openPendingArticle();
            }

        }
        );
    }

    @Override
    public void refreshNewsList() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RubriqueFragment_.super.refreshNewsList();
            }

        }
        );
    }

    @Override
    public void showContent() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RubriqueFragment_.super.showContent();
            }

        }
        );
    }

    @Override
    public void showMessage(final String subTitle, final boolean isError, final boolean isHighPriority) {
        // Sent to BackgroundExecutor with an empty id and serial and zero delay, so the call
        // returns before the message is tracked.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RubriqueFragment_.super.showMessage(subTitle, isError, isHighPriority);
                } catch (Throwable e) {
                    // A failure is passed to the default uncaught-exception handler instead of
                    // being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loadNewsItems() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The store query runs here, off the main thread; the UI steps it calls are
                    // overridden above to post back to the main looper.
                    RubriqueFragment_.super.loadNewsItems();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
