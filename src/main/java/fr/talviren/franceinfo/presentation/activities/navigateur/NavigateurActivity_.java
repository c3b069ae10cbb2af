package fr.talviren.franceinfo.presentation.activities.navigateur;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import fr.talviren.franceinfo.presentation.R;

import unnamed.ActivityStack;
import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.ViewFinder;

public final class NavigateurActivity_ extends NavigateurActivity
    implements ViewFinder, InjectionTarget
{

    private final InjectionState binder = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enter this activity's own injection state while the base onCreate runs, then restore the
        // previous state so any enclosing injection is left as it was.
        InjectionState oldState = InjectionState.enter(binder);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.enter(oldState);
        // Must follow super.onCreate: the overridden setContentView triggers bindViews and then
        // setUpWebView, which needs url already read from the extras.
        setContentView(R.layout.activity_navigateur);
    }

    private void initInjections(Bundle savedInstanceState) {
        InjectionState.register(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        binder.notifyViewsFound(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        binder.notifyViewsFound(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        binder.notifyViewsFound(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated back press with ActivityStack depth under 5 also calls
        // onBackPressed; super.onKeyDown runs in both branches.
        if ((ActivityStack.getDepth() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void bindViews(ViewFinder finder) {
        // The views are assigned before setUpWebView, which uses both.
        webView = ((WebView) finder.findViewById(R.id.webNavigateur));
        progressBar = ((ProgressBar) finder.findViewById(R.id.progressbar));
        setUpWebView();
    }

}
