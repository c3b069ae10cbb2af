/*
 * Wraps MaRadioTabletFragment. onCreate sets nine service fields before the parent's onCreate,
 * onCreateView keeps the root view, and onViewCreated fills the view fields and calls setupViews.
 * loadFavorites and loadVideos run the parent's methods on BackgroundExecutor.
 * showFavoritesPreview, showAllFavorites, showContent and showVideoPreviews post the parent's
 * methods to the main looper, so the loads can call them from their own thread. A failure in
 * either load goes to the default uncaught handler.
 */
package fr.talviren.franceinfo.presentation.activities.radiofavoris;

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

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.media.RetrieveContentSAImpl_;
import fr.talviren.library.service.applicatif.bd.media.RetrieveMediaSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Adds view and service injection to MaRadioTabletFragment: favourites and videos load on
 * BackgroundExecutor, and every view update is posted to the main thread.
 */
public final class MaRadioTabletFragment_ extends MaRadioTabletFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper: posted runnables run on the UI thread in posting order, one loop
     * turn later even when posted from that thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers on it, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services are set first, so the parent's onCreate can already use them.
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, when no root view is kept.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so the destroyed layout's views are no longer found through this fragment.
        rootView = null;
        super.onDestroyView();
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The activity is attached by the time onCreate runs, so each getInstance_ gets a context.
        contentRetriever = RetrieveContentSAImpl_.getInstance_(getActivity());
        mediaRetriever = RetrieveMediaSAImpl_.getInstance_(getActivity());
        newsConfigRetriever = RetrieveNewsConfigurationSAImpl_.getInstance_(getActivity());
        broadcastRetriever = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        broadcastWriter = CreateDeleteUpdateBroadcastSAImpl_.getInstance_(getActivity());
        programDetailRetriever = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
        programDetailWriter = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(getActivity());
        videoRetriever = RetrieveVideoSAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated, with rootView set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the inflated layout leaves its field null, since findViewById returns
        // null.
        contentLayout = hasViews.internalFindViewById(R.id.layout_content_maradio);
        loadingLayout = hasViews.internalFindViewById(R.id.layout_chargement);
        emptyLayout = hasViews.internalFindViewById(R.id.layout_no_emission);
        titleView = hasViews.internalFindViewById(R.id.txt_titre_maradio);
        favoritesPreviewContainer = hasViews.internalFindViewById(R.id.listPreviewFavoris);
        favoritesListContainer = hasViews.internalFindViewById(R.id.listFavoris);
        containerLayout = hasViews.internalFindViewById(R.id.layout_conteneur_maradio);
        favoritesLayout = hasViews.internalFindViewById(R.id.layout_favoris);
        addButton = hasViews.internalFindViewById(R.id.imgAjout);
        videoListContainer = hasViews.internalFindViewById(R.id.listVideosMaRadio);
        // setupViews runs last, once every view field is filled.
        setupViews();
    }

    @Override
    public void loadFavorites() {
        // The parent's load runs off the UI thread, so it must touch views only through the
        // posting methods below.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MaRadioTabletFragment_.super.loadFavorites();
                } catch (Throwable e) {
                    // The failure is handed to the thread's default uncaught handler rather than
                    // dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Overrides the parent's package-private loadVideos, which works only because both classes
     * share this package.
     */
    @Override
    void loadVideos() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MaRadioTabletFragment_.super.loadVideos();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showFavoritesPreview() {
        // Posted even from the UI thread, so it runs after the code already running.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaRadioTabletFragment_.super.showFavoritesPreview();
            }
        });
    }

    @Override
    public void showAllFavorites() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaRadioTabletFragment_.super.showAllFavorites();
            }
        });
    }

    @Override
    public void showContent() {
        // Runs after any show method posted before it, as the handler keeps posting order.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaRadioTabletFragment_.super.showContent();
            }
        });
    }

    @Override
    public void showVideoPreviews() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaRadioTabletFragment_.super.showVideoPreviews();
            }
        });
    }
}
