/*
 * Binds TabletRubriqueHomeFragment to the fragment_home_actu layout and its two containers, and
 * delays its banner. onCreate registers this fragment with its own notifier. After onViewCreated,
 * onViewChanged binds publicityLayout and containerLayout and then adds the child fragments.
 * addPublicityBanner, called from the parent's onStart, runs its body 500 ms later on the main
 * thread.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class  TabletRubriqueHomeFragment_
    extends TabletRubriqueHomeFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier around the parent's onCreate and then restores
        // the previous one.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // The parent does not override onCreateView, so Fragment's default null result leads
            // to inflating fragment_home_actu.
            rootView_ = inflater.inflate(R.layout.fragment_home_actu, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        this.rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Only the view notification is needed; this class takes no services.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.publicityLayout = hasViews.internalFindViewById(R.id.layout_publicite);
        this.containerLayout = hasViews.internalFindViewById(R.id.layoutConteneur);
        // Runs after binding and after the view exists, both of which the parent method needs.
        addRubriqueFragments();
    }

    @Override
    public void addPublicityBanner() {
        // On a first start, onViewCreated has already added the children; the banner follows 500
        // ms after onStart on the main thread.
        this.mainHandler.postDelayed(new Runnable() {


            @Override
            public void run() {
                TabletRubriqueHomeFragment_.super.addPublicityBanner();
            }

        }, 500);
    }

}
