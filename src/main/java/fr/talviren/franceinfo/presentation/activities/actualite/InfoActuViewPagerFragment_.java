/*
 * Wires the news pager fragment and decides which thread each step runs on. onCreate injects all
 * the services it needs. onCreateView inflates fragment_article_pager, and onViewCreated binds the
 * pager and calls setupAdapter before onStart starts loading. Loading news, podcasts and programs,
 * and sending page tracking, run on BackgroundExecutor. showNews, notifyActivity and
 * trackAtInternetDate are posted to the main looper. So news data moves from a background query to
 * a main-thread adapter update. Throwables from background tasks go to the default uncaught
 * exception handler.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSAImpl_;
import fr.talviren.library.service.applicatif.bd.podcast.RetrievePodcastSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

public final class InfoActuViewPagerFragment_
        extends InfoActuViewPagerFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted view updates run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that init_ registers this fragment on its own
        // notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Every service is injected here, before the base onCreate runs, so all of them exist
        // before onStart starts loading.
        completeNewsService = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
        podcastService = RetrievePodcastSAImpl_.getInstance_(getActivity());
        mostReadService = RetrieveNewsMostReadSAImpl_.getInstance_(getActivity());
        uneService = RetrieveNewsUneSAImpl_.getInstance_(getActivity());
        actualiteService = RetrieveNewsActualiteSAImpl_.getInstance_(getActivity());
        mostCommentedService = RetrieveNewsMostCommentedSAImpl_.getInstance_(getActivity());
        articleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
        broadcastService = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        categoryNewsService = RetrieveNewsByCategorySAImpl_.getInstance_(getActivity());
        programDetailService = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null, so the article pager layout is inflated
        // here without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflate the layout for this fragment
            contentView_ = inflater.inflate(R.layout.fragment_article_pager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After this, view lookups return null until a new view is created.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs in onViewCreated, before onStart. The adapter therefore exists by the time the
        // background load posts showNews.
        viewPager = hasViews.internalFindViewById(R.id.pagerArticle);
        setupAdapter();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void trackAtInternetDate(final String broadcastProgramTag, final String broadcastTag,
                                    final String broadcastTitle) {
        // Queued on the main thread, because loadBroadcastProgram calls this from a background
        // task.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                    InfoActuViewPagerFragment_.super.trackAtInternetDate(broadcastProgramTag, broadcastTag, broadcastTitle);
            }
        });
    }

    @Override
    public void showNews(final List<NewsItemDto> result, final String title) {
        // loadNewsItems calls this from a background task, and adapter and pager changes have to
        // be made on the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                    InfoActuViewPagerFragment_.super.showNews(result, title);
            }
        });
    }

    @Override
    public void notifyActivity(final String android_rf_url, final String android_gen_url, final String podcastTag) {
        // Posted because loadPodcast calls this from a background task, and the host activity's
        // podcast info is then set on the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                    InfoActuViewPagerFragment_.super.notifyActivity(android_rf_url, android_gen_url, podcastTag);
            }
        });
    }

    @Override
    public void loadBroadcastProgram(final Long programId, final String broadcastTag, final String broadcastTitle) {
        // The program lookup runs off the main thread. selectItem returns straight away, before
        // the program title is known.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    InfoActuViewPagerFragment_.super.loadBroadcastProgram(programId, broadcastTag, broadcastTitle);
                } catch (Throwable e) {
                    // Passing the throwable to the default handler keeps it from being lost
                    // silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadPodcast(final Long identifiant, final String podcastTag) {
        // The podcast query runs off the main thread; its result comes back through the
        // main-thread notifyActivity.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    InfoActuViewPagerFragment_.super.loadPodcast(identifiant, podcastTag);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadNewsItems() {
        // All source queries and list filling for the feed run off the main thread. Results reach
        // the views only through the posted showNews.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    InfoActuViewPagerFragment_.super.loadNewsItems();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void trackPage(final String tag, final boolean isAtInternet, final boolean isBugsense) {
        // trackArticle calls this on the main thread, so the tracker's network work runs in the
        // background. The tracker field is read when the task runs, not when it is queued.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    InfoActuViewPagerFragment_.super.trackPage(tag, isAtInternet, isBugsense);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
