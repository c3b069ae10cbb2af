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

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.TaskRunner;
import unnamed.ViewFinder;

/**
 * Adds view and service injection to MaRadioTabletFragment: favourites and videos load on
 * TaskRunner, and every view update is posted to the main thread.
 */
public final class MaRadioTabletFragment_ extends MaRadioTabletFragment implements ViewFinder, InjectionTarget {

    private View rootView;
    private final InjectionState viewNotifier = new InjectionState();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionState previousViewNotifier = InjectionState.replace(viewNotifier);
        injectServices();
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousViewNotifier);
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void injectServices() {
        InjectionState.register(this);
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
        viewNotifier.notifyViews(this);
    }

    @Override
    public void injectViews(ViewFinder finder) {
        contentLayout = (RelativeLayout) finder.findViewById(R.id.layout_content_maradio);
        loadingLayout = (RelativeLayout) finder.findViewById(R.id.layout_chargement);
        emptyLayout = (RelativeLayout) finder.findViewById(R.id.layout_no_emission);
        titleView = (TextView) finder.findViewById(R.id.txt_titre_maradio);
        favoritesPreviewContainer = (LinearLayout) finder.findViewById(R.id.listPreviewFavoris);
        favoritesListContainer = (LinearLayout) finder.findViewById(R.id.listFavoris);
        containerLayout = (LinearLayout) finder.findViewById(R.id.layout_conteneur_maradio);
        favoritesLayout = (RelativeLayout) finder.findViewById(R.id.layout_favoris);
        addButton = (ImageView) finder.findViewById(R.id.imgAjout);
        videoListContainer = (LinearLayout) finder.findViewById(R.id.listVideosMaRadio);
        setupViews();
    }

    @Override
    public void loadFavorites() {
        TaskRunner.execute(new TaskRunner.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MaRadioTabletFragment_.super.loadFavorites();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadVideos() {
        TaskRunner.execute(new TaskRunner.Task("", 0, "") {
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
