/*
 * Companion to FlashInfoActivity that binds its two text views and triggers updateViews. onCreate
 * installs its own notifier while init_ registers the activity as listener and the base onCreate
 * reads the extras. Then setContentView inflates the layout and fires the notifier, which reaches
 * onViewChanged.
 */
package fr.talviren.franceinfo.presentation.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class FlashInfoActivity_
    extends FlashInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity. Each setContentView overload fires it, so views are rebound
     * whichever overload is used.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so nested activity
        // creation keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView triggers notifyViewChanged, which calls onViewChanged and then updateViews,
        // so data must already be read by super.onCreate.
        setContentView(R.layout.activity_flash_info);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is installed at that moment, so this must run
        // between the two replaceNotifier calls in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A window feature must be requested before any content view is set, so it happens here
        // rather than after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged to look up views in this activity's content.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in activity_flash_info, or the fields stay null when updateViews
        // calls setText.
        infoText = hasViews.internalFindViewById(R.id.txt_info);
        dateText = hasViews.internalFindViewById(R.id.txt_date);
        updateViews();
    }

}
