/*
 * Subclass of InfoArticleViewPagerFragment that fills the four service fields from the activity
 * before the parent's onCreate runs. It then keeps the root view so that views can be looked up by
 * id. Once the view exists, onViewCreated sends a notice to onViewChanged, which finds the pager
 * and calls setupAdapter, so the lifecycle order onCreate, onCreateView, onViewCreated decides
 * when each field is ready. The parent's showArticles and loadArticles bodies still run through
 * super, only on a different thread, and both overrides return before that work is done.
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
import fr.talviren.library.service.applicatif.bd.article.CreateDelateUpdateArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Subclass that wires services and views into the fragment and moves showArticles to the main thread
 * and loadArticles to a background task.
 */
public final class InfoArticleViewPagerFragment_
    extends fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleViewPagerFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by onCreateView and cleared by onDestroyView, so it is null both before a view exists
     * and after it is destroyed.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the object is built, so anything posted to it runs on the UI
     * thread whatever thread posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The own notifier is made current only while init_ and the parent's
        // onCreate run, then the previous one is restored, so nested fragments do not see this
        // one's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the parent's onCreate already sees the services, and
        // while the own notifier is current so that the listener is registered there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null instead of failing when asked before onCreateView or after onDestroyView.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The parent may return no view; the pager layout is then inflated with attachToRoot
        // false, because the fragment manager adds the view to the container itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_article_pager, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent tears down, so lookups made afterwards get null rather than a
        // detached view.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current at this moment, which is
        // onViewChangedNotifier_ only because init_ is called inside the swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() must be non-null here, which holds while onCreate runs on an attached
        // fragment.
        articleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
        articleUpdateService = CreateDelateUpdateArticleSAImpl_.getInstance_(getActivity());
        uneService = RetrieveNewsUneSAImpl_.getInstance_(getActivity());
        completeNewsService = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and passes this fragment as the view source for
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setupAdapter runs only after viewPager has been looked up in the freshly created view.
        viewPager = hasViews.internalFindViewById(R.id.pagerArticle);
        setupAdapter();
    }

    @Override
    public void showArticles(final int position) {
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                // The parent method runs later on the main thread, and position is captured when
                // the call is made.
                InfoArticleViewPagerFragment_.super.showArticles(position);
            }

        }
        );
    }

    @Override
    public void loadArticles() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The parent's loading runs on a background thread, so any UI work it does
                    // must go back through main-thread methods such as showArticles.
                    InfoArticleViewPagerFragment_.super.loadArticles();
                } catch (Throwable e) {
                    // Any throwable from the background load is handed to the default
                    // uncaught-exception handler rather than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
