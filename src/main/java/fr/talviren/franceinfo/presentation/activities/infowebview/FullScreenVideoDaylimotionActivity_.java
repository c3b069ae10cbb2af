/*
 * Adds bus injection and content-change notification to the full-screen video activity, plus
 * back-key handling for very old platform levels. onCreate sets busContext from its singleton
 * getter before the parent onCreate runs, so the parent can use it from onStart on. Each
 * setContentView variant notifies the view-change notifier after the layout is set.
 */
package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import fr.talviren.library.donnee.dto.bus.BusContext_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import unnamed.SdkVersionHelper;

public final class FullScreenVideoDaylimotionActivity_ extends FullScreenVideoDaylimotionActivity
    implements HasViews {


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Set here, ahead of super.onCreate, because the parent reads busContext in onStart.
        busContext = BusContext_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This class registers no listener itself, so the notification reaches only listeners
        // registered on this notifier by other code.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled only below API level 5; the event is
        // still passed to super either way.
        if (SdkVersionHelper.getSdkInt() < 5) {
            // onBackPressed is only dispatched by the platform from API level 5 on; the repeat
            // count check makes a held back key call it once, on the first press event.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
