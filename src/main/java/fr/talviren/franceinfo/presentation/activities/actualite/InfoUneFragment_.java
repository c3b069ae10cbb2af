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

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.TaskRunner;
import unnamed.ViewFinder;

/**
 * Subclass that injects the bus and article service, finds the title and image views, and splits
 * loading and display across threads.
 */
public final class InfoUneFragment_
    extends InfoUneFragment
    implements ViewFinder, InjectionTarget
{

    private View rootView;
    private final InjectionState injector = new InjectionState();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's injection state current only during setup and the parent's
        // onCreate, then restores the previous one.
        InjectionState state = InjectionState.replace(injector);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(state);
    }

    @Override
    public View findViewById(int id) {
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout from the parent wins; fragment_ala_une_image is inflated only when it returns
        // null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ala_une_image, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent call so later lookups return null rather than detached views.
        rootView = null;
        super.onDestroyView();
    }

    private void initInjections(Bundle savedInstanceState) {
        InjectionState.register((InjectionTarget) this);
        busContext = BusContext_.getInstance_(getActivity());
        retrieveArticleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged((ViewFinder) this);
    }

    @Override
    public void onViewChanged(ViewFinder finder) {
        titleView = ((TextView) finder.findViewById(R.id.articleTitle));
        imageView = ((ImageView) finder.findViewById(R.id.layoutImage));
        // Runs after the views are found; displayArticle also relies on application being set
        // here.
        initApplication();
    }

    @Override
    public void displayArticle() {
        // Loading finishes on a worker thread, so display is posted to the main looper before
        // touching views.
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                InfoUneFragment_.super.displayArticle();
            }

        }
        );
    }

    @Override
    public void loadArticle(final Long id) {
        // The database query runs off the main thread; a failure goes to the default uncaught
        // exception handler.
        TaskRunner.execute(new TaskRunner.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InfoUneFragment_.super.loadArticle(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
