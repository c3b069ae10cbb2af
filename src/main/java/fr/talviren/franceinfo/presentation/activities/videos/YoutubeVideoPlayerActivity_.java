/*
 * Injects the bus, removes the title bar, sets the layout and starts the player once its views
 * exist. onCreate runs init_ before super.onCreate, so busContext is set and the title feature is
 * requested before any content is added. setContentView then loads activity_youtube_video. Each
 * setContentView overload notifies onViewChanged, which calls initPlayer.
 */
package fr.talviren.franceinfo.presentation.activities.videos;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class YoutubeVideoPlayerActivity_ extends YoutubeVideoPlayerActivity implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    	init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    	// The previous notifier is restored by now, but notification goes through
    	// onViewChangedNotifier_ directly, so onViewChanged still runs.
    	setContentView(R.layout.activity_youtube_video);
    }

    private void init_(final Bundle savedInstanceState) {
        busContext = BusContext_.getInstance_(this);
        // The window feature has to be requested before content is added; here it precedes the
        // setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

	@Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view,
            final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
    	// initPlayer needs the youtubeplayerview view, so it waits for the layout, and each
    	// setContentView call runs it again.
    	initPlayer();
    }
}
