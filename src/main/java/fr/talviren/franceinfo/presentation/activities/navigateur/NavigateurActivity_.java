package fr.talviren.franceinfo.presentation.activities.navigateur;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import fr.talviren.franceinfo.presentation.R;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import unnamed.SdkVersionHelper;

public final class NavigateurActivity_ extends NavigateurActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enter this activity's own notifier while the base onCreate runs, then restore the
        // previous notifier so any enclosing injection is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must follow super.onCreate: the overridden setContentView triggers onViewChanged and then
        // setUpWebView, which needs url already read from the extras.
        setContentView(R.layout.activity_navigateur);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated back press below API level 5 also calls
        // onBackPressed; super.onKeyDown runs in both branches.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views are assigned before setUpWebView, which uses both.
        webView = hasViews.internalFindViewById(R.id.webNavigateur);
        progressBar = hasViews.internalFindViewById(R.id.progressbar);
        setUpWebView();
    }

}
