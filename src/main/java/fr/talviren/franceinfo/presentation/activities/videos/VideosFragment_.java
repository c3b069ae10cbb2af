package fr.talviren.franceinfo.presentation.activities.videos;

import android.content.Context;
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
		retrieveVideoLiveSA = RetrieveVideoLiveSAImpl_.getInstance_(getActivity());
		retrieveMediaSA = RetrieveMediaSAImpl_.getInstance_(getActivity());
		busContext = BusContext_.getInstance_(getActivity());
		retrieveContentSA = RetrieveContentSAImpl_.getInstance_(getActivity());
		retrieveVideoSA = RetrieveVideoSAImpl_.getInstance_(getActivity());
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound after the view exists, which in turn calls setupViews at the end of
        // bindViews.
        injectionHelper.bind(this);
    }

    @Override
    public void bindViews(final ViewFinder finder) {
        layoutPublicite = (RelativeLayout) finder.findViewById(R.id.layout_publicite);
        layoutUne = (RelativeLayout) finder.findViewById(R.id.layoutUne);
        layoutPlaceHolderPending = (RelativeLayout) finder.findViewById(R.id.layoutPlaceHolderPending);
        videoListPrec = (LinearLayout) finder.findViewById(R.id.videoListPrec);
        layoutPlaceHolder = (RelativeLayout) finder.findViewById(R.id.layout_place_holder);
        txtVideoJour = (TextView) finder.findViewById(R.id.txtVideoJour);
        imgPlayVideo = (ImageView) finder.findViewById(R.id.imgPlayVideo);
        txtTitreVideoUne = (TextView) finder.findViewById(R.id.txtTitreVideoUne);
        imgPlaceHolderPending = (ImageView) finder.findViewById(R.id.imgPlaceHolderPending);
        layoutPlaceHolderErreur = (RelativeLayout) finder.findViewById(R.id.layoutPlaceHolderErreur);
        videoList = (LinearLayout) finder.findViewById(R.id.videoList);
        imgBaniere = (ImageView) finder.findViewById(R.id.imgBaniere);
        scrollVideoPage = (PullToRefreshScrollView) finder.findViewById(R.id.scrollVideoPage);
        layoutVideo = (RelativeLayout) finder.findViewById(R.id.layoutVideo);
        txtVideoPrec = (TextView) finder.findViewById(R.id.txtVideoPrec);

        // Guarded because the layout may lack this view; the click handler is attached only when
        // it exists.
        if (layoutUne != null) {
            layoutUne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    VideosFragment_.this.openTopVideo();
                }
            });
        }

        setupViews();
    }

    @Override
    public void showVideosOnUiThread() {
        // Posted to the main looper so callers on background threads can request UI changes; the
        // work runs later, not before this returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VideosFragment_.super.showVideosOnUiThread();
            }
        });
    }

    @Override
    public void showLoadingOnUiThread() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VideosFragment_.super.showLoadingOnUiThread();
            }
        });
    }

    @Override
    public void showErrorOnUiThread() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VideosFragment_.super.showErrorOnUiThread();
            }
        });
    }

    @Override
    public void loadVideos(final Context context, final String url) {
        // The parent work runs off the calling thread; any failure goes to the default uncaught
        // handler rather than being lost.
        TaskRunner.submit(new TaskRunner.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    VideosFragment_.super.loadVideos(context, url);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void refreshInBackground() {
        TaskRunner.submit(new TaskRunner.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    VideosFragment_.super.refreshInBackground();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
