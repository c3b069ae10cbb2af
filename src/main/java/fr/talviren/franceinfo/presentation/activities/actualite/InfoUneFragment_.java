/*
 * Subclass of InfoUneFragment that fills busContext and retrieveArticleService from the activity
 * during onCreate. It keeps the inflated root view, and once the view is created it looks up the
 * title and image views and calls initApplication. loadArticle is moved to a background thread and
 * displayArticle to the main thread. Since the parent's loadArticle ends by calling
 * displayArticle, the query runs off the UI thread and the rendering comes back through the
 * handler. The onStart call to loadArticle returns before any of this is finished.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class InfoUneFragment_
    extends InfoUneFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView and after onDestroyView; internalFindViewById depends on this.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so displayArticle's posted work always touches the views on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current only during setup and the parent's
        // onCreate, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Assigns the fields before the parent's onCreate, and registers this listener with the
        // own notifier while it is current.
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
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to the image layout when the parent returns no view; the container
            // attaches it later.
            rootView = inflater.inflate(R.layout.fragment_ala_une_image, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so lookups after destruction return null instead of stale views.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both lookups use getActivity(), which is valid only while the fragment is attached, as
        // it is during onCreate.
        busContext = BusContext_.getInstance_(getActivity());
        retrieveArticleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged once the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = hasViews.internalFindViewById(R.id.articleTitle);
        imageView = hasViews.internalFindViewById(R.id.layoutImage);
        // onViewCreated comes before onStart in the fragment lifecycle, so the views and
        // application are set by the time onStart calls loadArticle.
        initApplication();
    }

    @Override
    public void displayArticle() {
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                // Reads the article field written by the background thread and renders it on the
                // main thread.
                InfoUneFragment_.super.displayArticle();
            }

        }
        );
    }

    @Override
    public void loadArticle(final Long id) {
        // The query runs on the executor, and the parent's call to displayArticle goes through the
        // override above and back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InfoUneFragment_.super.loadArticle(id);
                } catch (Throwable e) {
                    // Throwables from the load go to the default uncaught-exception handler
                    // instead of disappearing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
