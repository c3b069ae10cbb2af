package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import fr.talviren.library.donnee.dto.bus.BusContext_;

import unnamed.ActivityStack;
import unnamed.InjectionState;
import unnamed.ViewFinder;

/**
 * Supplies busContext before the parent onCreate and binds views each time content is set.
 */
public final class FullScreenVideoDaylimotionActivity_ extends FullScreenVideoDaylimotionActivity
    implements ViewFinder {


    private final InjectionState lifecycleHelper = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionState previousState = InjectionState.replace(lifecycleHelper);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousState);
    }

    private void injectServices(Bundle savedInstanceState) {
        busContext = BusContext_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.applyViews(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.applyViews(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.applyViews(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled only while fewer than 5 entries are on the stack; the event is
        // still passed to super either way.
        if (ActivityStack.depth() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
