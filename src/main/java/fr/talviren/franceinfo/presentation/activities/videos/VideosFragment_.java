/*
 * Subclass of VideosFragment that supplies its services, inflates and binds its views, and moves
 * some of its calls onto the right thread. onCreate fetches the service instances and registers
 * for view-change notification. onCreateView keeps the parent's view or inflates fragment_videos.
 * onViewCreated then triggers onViewChanged, which stores each looked-up view in the parent's
 * fields, attaches a click handler to layoutUne and calls initViews. displayVideos,
 * showConnectionError and hideConnectionError are reposted to the main looper, while loadVideos
 * runs the parent's method on BackgroundExecutor. rootView is held only from onCreateView until
 * onDestroyView.
 */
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

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class VideosFragment_ extends VideosFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for the span of onCreate and restored afterward, so nested
        // creation does not leave this fragment's notifier active.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the service fields are already set when the
        // parent's onCreate runs, and its registration lands on this fragment's notifier while
        // that notifier is swapped in.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null instead of failing when no view exists yet or after onDestroyView, so view
        // lookups made outside that span yield null.
        return ((rootView == null) ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The parent may return null from onCreateView; fragment_videos is then inflated without
        // being attached, and container only supplies layout parameters.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference makes later lookups return null and stops the fragment from
        // keeping the destroyed view hierarchy alive.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(final Bundle savedInstanceState) {
        // Registers with whichever notifier is currently installed, which onCreate has set to
        // onViewChangedNotifier_, so notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);     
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
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        adContainer = hasViews.internalFindViewById(R.id.layout_publicite);
        // layoutUne is kept only as a local, since it is needed just to attach the click handler
        // below.
        RelativeLayout layoutUne = hasViews.internalFindViewById(R.id.layoutUne);
        loadingLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderPending);
        bottomContainer = hasViews.internalFindViewById(R.id.videoListPrec);
        errorLayout = hasViews.internalFindViewById(R.id.layout_place_holder);
        firstSectionLabel = hasViews.internalFindViewById(R.id.txtVideoJour);
        headerPlayIcon = hasViews.internalFindViewById(R.id.imgPlayVideo);
        headerTitle = hasViews.internalFindViewById(R.id.txtTitreVideoUne);
        refreshIcon = hasViews.internalFindViewById(R.id.imgPlaceHolderPending);
        retryLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderErreur);
        topContainer = hasViews.internalFindViewById(R.id.videoList);
        headerImage = hasViews.internalFindViewById(R.id.imgBaniere);
        pullToRefresh = hasViews.internalFindViewById(R.id.scrollVideoPage);
        offlineLayout = hasViews.internalFindViewById(R.id.layoutVideo);
        secondSectionLabel = hasViews.internalFindViewById(R.id.txtVideoPrec);

        // A view missing from the layout comes back as null; only layoutUne is guarded, and the
        // fields above simply receive null.
        if (layoutUne != null) {
            layoutUne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    VideosFragment_.this.playSelected();
                }
            });
        }

        // initViews runs last so that it sees every field bound above.
        initViews();
    }

    @Override
    public void displayVideos() {
        // Posting means the parent's displayVideos runs later on the UI thread, even when called
        // from the UI thread, and the caller does not wait for it.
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
        // The task has zero delay, so the parent's loadVideos starts as soon as the executor takes
        // it, off the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    VideosFragment_.super.loadVideos();
                } catch (Throwable e) {
                    // Any Throwable from the background run is passed to the default uncaught
                    // handler, so it is reported like an uncaught exception and not silently
                    // dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
