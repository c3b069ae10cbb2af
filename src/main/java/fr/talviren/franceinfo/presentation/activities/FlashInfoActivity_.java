package fr.talviren.franceinfo.presentation.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.ViewFinder;

public final class FlashInfoActivity_
    extends FlashInfoActivity
    implements ViewFinder, InjectionTarget
{

    private final InjectionState injectionState = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous injection state is restored after super.onCreate, so nested activity
        // creation keeps its own state.
        InjectionState previousInjectionState = InjectionState.replace(injectionState);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousInjectionState);
        // setContentView triggers onViewsAvailable, which calls injectViews and then updateViews,
        // so data must already be read by super.onCreate.
        setContentView(R.layout.activity_flash_info);
    }

    private void initInjection(Bundle savedInstanceState) {
        InjectionState.register(this);
        // The window feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void injectViews(ViewFinder finder) {
        infoText = ((TextView) finder.findViewById(R.id.txt_info));
        dateText = ((TextView) finder.findViewById(R.id.txt_date));
        // updateViews needs both text views injected first.
        updateViews();
    }

}
