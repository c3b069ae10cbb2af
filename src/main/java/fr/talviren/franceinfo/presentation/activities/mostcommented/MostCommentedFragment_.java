/*
 * Wires MostCommentedFragment into the AndroidAnnotations lifecycle and its threading. onCreate
 * injects the service and bus singletons, and onCreateView inflates fragment_most_read.
 * onViewCreated then notifies onViewChanged, which binds the five views and calls refresh().
 * loadNews() does its data reads on a BackgroundExecutor thread. displayItems(), showPlaceHolder()
 * and hidePlaceHolder() are posted to the main looper, so the base class's UI code runs on the
 * main thread even when the background load calls it.
 */
package fr.talviren.franceinfo.presentation.activities.mostcommented;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSAImpl_;

import java.util.List;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class MostCommentedFragment_
    extends MostCommentedFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Each UI override posts to this handler, so even a caller already on the main thread runs
     * later, in posting order.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make this fragment's notifier current while dependencies are injected, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection happens before super.onCreate, so the services exist before any base lifecycle
        // code uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so a binding at those times
        // leaves the fields null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class does not override onCreateView, so Fragment's default returns null and
        // the layout is inflated here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_most_read, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that lookups after the view is destroyed return null rather than stale views.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        newsMostCommentedService = RetrieveNewsMostCommentedSAImpl_.getInstance_(getActivity());
        broadcastService = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        newsCompleteService = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
        articleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listContainer = hasViews.internalFindViewById(R.id.mostReadlistView);
        errorPlaceHolderLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderErreur);
        placeHolderLayout = hasViews.internalFindViewById(R.id.layout_place_holder);
        pendingImage = hasViews.internalFindViewById(R.id.imgPlaceHolderPending);
        pendingPlaceHolderLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderPending);
        // Runs on every view creation, including a return from the back stack, and only after all
        // five views are set, because loadNews() uses them.
        refresh();
    }

    @Override
    public void showPlaceHolder() {
        mainHandler.post(
            new Runnable() {

                @Override
                public void run() {
                    MostCommentedFragment_.super.showPlaceHolder();
                }
            }
        );
    }

    @Override
    public void hidePlaceHolder() {
        mainHandler.post(
            new Runnable() {

                @Override
                public void run() {
                    MostCommentedFragment_.super.hidePlaceHolder();
                }
            }
        );
    }

    @Override
    public void displayItems(final List<NewsItemDto> newsItemDtos) {
        mainHandler.post(
            new Runnable() {

                @Override
                public void run() {
                    MostCommentedFragment_.super.displayItems(newsItemDtos);
                }
            }
        );
    }

    @Override
    public void loadNews() {
        // The store read and the fill run off the main thread. The base loadNews() then calls the
        // overridden display and placeholder methods, which post back to the main looper.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MostCommentedFragment_.super.loadNews();
                } catch (Throwable e) {
                    // A failure is handed to the default uncaught-exception handler instead of
                    // staying inside the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
