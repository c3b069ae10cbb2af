package fr.talviren.franceinfo.presentation.activities.videos;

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
import fr.talviren.library.service.applicatif.bd.media.RetrieveContentSAImpl_;
import fr.talviren.library.service.applicatif.bd.media.RetrieveMediaSAImpl_;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoLiveSAImpl_;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoSAImpl_;

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.TaskRunner;
import unnamed.ViewFinder;

public final class VideosFragment_ extends VideosFragment implements ViewFinder, InjectionTarget {
    private final InjectionState injectionHelper = new InjectionState();
    private View rootView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection state is swapped in for the span of onCreate and restored afterward, so nested
        // creation does not leave this fragment's state active.
        final InjectionState previousState = InjectionState.replace(injectionHelper);
        // Services are injected before super.onCreate so the parent can use them during its own
        // onCreate.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousState);
    }

    @Override
    public View findViewById(final int id) {
        // Returns null outside the window between onCreateView and onDestroyView, so binding
        // before then finds no views.
        return ((rootView == null) ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated only if the parent returns no view of its own.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent tears down so later lookups return null instead of views from
        // the destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void injectServices(final Bundle savedInstanceState) {
        InjectionState.attach(this);     
		liveVideoService = RetrieveVideoLiveSAImpl_.getInstance_(getActivity());
		mediaService = RetrieveMediaSAImpl_.getInstance_(getActivity());
		busContext = BusContext_.getInstance_(getActivity());
		contentService = RetrieveContentSAImpl_.getInstance_(getActivity());
		videoService = RetrieveVideoSAImpl_.getInstance_(getActivity());
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound after the view exists, which in turn calls initViews at the end of
        // bindViews.
        injectionHelper.bind(this);
    }

    @Override
    public void bindViews(final ViewFinder finder) {
        adContainer = (RelativeLayout) finder.findViewById(R.id.layout_publicite);
        RelativeLayout layoutUne = (RelativeLayout) finder.findViewById(R.id.layoutUne);
        loadingLayout = (RelativeLayout) finder.findViewById(R.id.layoutPlaceHolderPending);
        bottomContainer = (LinearLayout) finder.findViewById(R.id.videoListPrec);
        errorLayout = (RelativeLayout) finder.findViewById(R.id.layout_place_holder);
        firstSectionLabel = (TextView) finder.findViewById(R.id.txtVideoJour);
        headerPlayIcon = (ImageView) finder.findViewById(R.id.imgPlayVideo);
        headerTitle = (TextView) finder.findViewById(R.id.txtTitreVideoUne);
        refreshIcon = (ImageView) finder.findViewById(R.id.imgPlaceHolderPending);
        retryLayout = (RelativeLayout) finder.findViewById(R.id.layoutPlaceHolderErreur);
        topContainer = (LinearLayout) finder.findViewById(R.id.videoList);
        headerImage = (ImageView) finder.findViewById(R.id.imgBaniere);
        pullToRefresh = (PullToRefreshScrollView) finder.findViewById(R.id.scrollVideoPage);
        offlineLayout = (RelativeLayout) finder.findViewById(R.id.layoutVideo);
        secondSectionLabel = (TextView) finder.findViewById(R.id.txtVideoPrec);

        // Guarded because the layout may lack this view; the click handler is attached only when
        // it exists.
        if (layoutUne != null) {
            layoutUne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    VideosFragment_.this.playSelected();
                }
            });
        }

        initViews();
    }

    @Override
    public void displayVideos() {
        // Posted to the main looper so callers on background threads can request UI changes; the
        // work runs later, not before this returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VideosFragment_.super.displayVideos();
            }
        });
    }

    @Override
    public void hideConnectionError() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VideosFragment_.super.hideConnectionError();
            }
        });
    }

    @Override
    public void showConnectionError() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VideosFragment_.super.showConnectionError();
            }
        });
    }

    @Override
    public void loadVideos() {
        // The parent work runs off the calling thread; any failure goes to the default uncaught
        // handler rather than being lost.
        TaskRunner.submit(new TaskRunner.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    VideosFragment_.super.loadVideos();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
