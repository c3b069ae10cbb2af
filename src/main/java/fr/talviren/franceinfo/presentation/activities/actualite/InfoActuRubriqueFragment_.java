/*
 * Adds wiring and threading to the category tab fragment. During onCreate it injects the category
 * service and registers itself for view-binding callbacks. It inflates fragment_rubrique_page when
 * the base class supplies no view. Once the view exists, it looks up the pager and tab strip and
 * starts loading categories. Analytics tracking is re-posted to the main thread.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoActuRubriqueFragment_
        extends InfoActuRubriqueFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    /**
     * One notifier per instance. It holds this fragment as its only view-change listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier, so the registration done in init_
        // lands on this instance's notifier. The previous notifier is restored once onCreate is
        // done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before super.onCreate runs, and before any view callback could call
        // loadCategories.
        categoryService = RetrieveCategorySAImpl_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null, so the layout is inflated here.
        // attachToRoot is false because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflate the layout for this fragment
            contentView_ = inflater.inflate(R.layout.fragment_rubrique_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After this, internalFindViewById returns null until a new view is created.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on every listener registered with this notifier; init_ registered
        // this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = hasViews.internalFindViewById(R.id.pagerRubrique);
        tabStrip = hasViews.internalFindViewById(R.id.pagerTab);
        // Runs once per view creation, so the categories are queried again and the adapter rebuilt
        // each time the view is recreated.
        loadCategories();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void trackThematique(final String label) {
        // Tracking is always queued, even on the main thread, so this method returns before
        // anything is sent.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                InfoActuRubriqueFragment_.super.trackThematique(label);
            }
        });
    }

}
