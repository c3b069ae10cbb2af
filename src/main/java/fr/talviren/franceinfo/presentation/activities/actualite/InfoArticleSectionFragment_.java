/*
 * Extends the section fragment to supply its services, views and threading. init_, run from
 * onCreate before the parent's onCreate, registers this fragment for view callbacks and fetches
 * each service from the activity. After the view is created, the notifier calls onViewChanged,
 * which looks up the share, publicity and list views and then runs initViews. loadNews and
 * loadPodcast are moved to BackgroundExecutor workers, while setNewsItems and selectItem are
 * posted to the main looper, so a load on a worker hands its list back to the UI thread.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSAImpl_;
import fr.talviren.library.service.applicatif.bd.podcast.RetrievePodcastSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;

import java.util.List;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.ShareControllerFactory;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class InfoArticleSectionFragment_
    extends InfoArticleSectionFragment
    implements HasViews, OnViewChangedListener
{


    /**
     * Held from onCreateView until onDestroyView; internalFindViewById returns null outside that
     * span.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration acts on this instance, and
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        // init_ runs before super.onCreate, so the services are set and the listener is registered
        // while this fragment's own notifier is the current one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the parent returns no view, fragment_section_article is inflated without attaching
        // it to container; the fragment manager attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_section_article, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so view lookups after this point return null.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Each service comes from its getInstance_ with the activity; the activity is available
        // here because a fragment is attached before its onCreate.
        mostReadService = RetrieveNewsMostReadSAImpl_.getInstance_((getActivity()));
        shareController = ShareControllerFactory.create((getActivity()));
        categoryNewsService = RetrieveNewsByCategorySAImpl_.getInstance_((getActivity()));
        articleService = RetrieveArticleSAImpl_.getInstance_((getActivity()));
        uneService = RetrieveNewsUneSAImpl_.getInstance_((getActivity()));
        programDetailService = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_((getActivity()));
        mostCommentedService = RetrieveNewsMostCommentedSAImpl_.getInstance_((getActivity()));
        configurationService = RetrieveNewsConfigurationSAImpl_.getInstance_((getActivity()));
        broadcastService = RetrieveBroadcastSAImpl_.getInstance_((getActivity()));
        podcastService = RetrievePodcastSAImpl_.getInstance_((getActivity()));
        actualiteService = RetrieveNewsActualiteSAImpl_.getInstance_((getActivity()));
        completeNewsService = RetreiveNewsCompleteSAImpl_.getInstance_((getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only once the view exists, so initViews can reach getView() and the
        // list.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        shareLayout = hasViews.internalFindViewById(R.id.content_layout_share);
        publicityLayout = hasViews.internalFindViewById(R.id.layout_publicite);
        listView = hasViews.internalFindViewById(R.id.listViewData);
        // The three fields are assigned first because initViews uses listView, shareLayout and
        // publicityLayout.
        initViews();
    }

    @Override
    public void setNewsItems(final List<NewsItemDto> newsList) {
        // loadNews calls this from a worker thread, so the adapter update is posted to the UI
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                InfoArticleSectionFragment_.super.setNewsItems(newsList);
            }
        });
    }

    @Override
    public void selectItem(final String identifiant) {
        // The parent setNewsItems calls selectItem, which lands here and posts again, so the
        // selection runs in a later main-thread message than the adapter update.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                InfoArticleSectionFragment_.super.selectItem(identifiant);
            }
        });
    }

    @Override
    public void loadNews() {
        // This runs on a BackgroundExecutor worker, so loadNews runs off the UI thread. Any failure is
        // sent to the default uncaught-exception handler rather than swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("",0,"") {
            @Override
            public void execute() {
                try {
                    InfoArticleSectionFragment_.super.loadNews();
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public void loadPodcast(final Long identifiantProgramme) {
        // The podcast lookup also runs in the background, so openPodcast is called from a worker
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("",0,"") {
            @Override
            public void execute() {
                try {
                    InfoArticleSectionFragment_.super.loadPodcast(identifiantProgramme);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

}
