/*
 * Wires AlaUneFragment to its services and views. In onCreate it takes the service singletons and
 * registers for view-change notification. Once the view exists, onViewChanged looks up the layout
 * views by id, stores them in the inherited fields and calls reloadNews. loadNews is moved to a
 * background executor, while showNews, showConnectionError and hidePlaceHolder are posted to the
 * main looper, so calls from the background or the bus do their view work on the main thread.
 * rootView is kept only between onCreateView and onDestroyView to serve the view lookups.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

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
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveCategoryArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class AlaUneFragment_
        extends AlaUneFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Null outside the view's lifetime, so internalFindViewById returns null then.
     */
    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper whatever thread creates it, so the posted UI methods always run on
     * the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is active while services are injected and the
        // superclass is created, then the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services are injected before super.onCreate, so they are set before any superclass
        // lifecycle code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so lookups made during teardown find nothing.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment with the notifier that onCreate made current, which is the
        // fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        categoryArticleService = RetrieveCategoryArticleSAImpl_.getInstance_(getActivity());
        actualiteNewsService = RetrieveNewsActualiteSAImpl_.getInstance_(getActivity());
        newsConfigService = RetrieveNewsConfigurationSAImpl_.getInstance_(getActivity());
        completeNewsService = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
        mostReadNewsService = RetrieveNewsMostReadSAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
        articleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
        categoryService = RetrieveCategorySAImpl_.getInstance_(getActivity());
        broadcastService = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        uneNewsService = RetrieveNewsUneSAImpl_.getInstance_(getActivity());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the view is created, so onViewChanged can find the views through rootView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pendingImage = hasViews.internalFindViewById(R.id.imgPlaceHolderPending);
        placeHolderLayout = hasViews.internalFindViewById(R.id.layout_place_holder);
        newsListLayout = hasViews.internalFindViewById(R.id.alaUneList);
        pendingLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderPending);
        errorLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderErreur);
        // Must come after the view fields are assigned, because loadNews then posts showNews or
        // showConnectionError, which use them.
        reloadNews();
    }

    @Override
    public void hidePlaceHolder() {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // The superclass body runs inside the posted runnable, on the main thread.
                AlaUneFragment_.super.hidePlaceHolder();
            }
        });
    }

    @Override
    public void showConnectionError() {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                AlaUneFragment_.super.showConnectionError();
            }
        });
    }

    @Override
    public void showNews() {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                AlaUneFragment_.super.showNews();
            }
        });
    }

    @Override
    public void loadNews() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AlaUneFragment_.super.loadNews();
                } catch (Throwable t) {
                    // Any failure in loadNews, including an Error, is passed to the default
                    // uncaught-exception handler for the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

}
