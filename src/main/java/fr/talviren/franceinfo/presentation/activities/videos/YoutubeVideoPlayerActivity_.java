package fr.talviren.franceinfo.presentation.activities.videos;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.ViewFinder;

public final class YoutubeVideoPlayerActivity_ extends YoutubeVideoPlayerActivity implements ViewFinder, InjectionTarget {
	private final InjectionState componentHolder = new InjectionState();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final InjectionState previousState = InjectionState.replace(componentHolder);
    	// busContext must be set before super.onCreate, and requestWindowFeature must run before
    	// any content view is set.
    	injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousState);
    	// Set after the parent onCreate so the video URL is read before initPlayer runs through
    	// view binding.
    	setContentView(R.layout.activity_youtube_video);
    }

    private void injectDependencies(final Bundle savedInstanceState) {
        busContext = BusContext_.getInstance_(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        InjectionState.attach(this);
    }

	@Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant rebinds views, so initPlayer runs each time content is set.
        componentHolder.bind(this);
    }

    @Override
    public void setContentView(final View view,
            final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        componentHolder.bind(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        componentHolder.bind(this);
    }

    @Override
    public void bindViews(final ViewFinder finder) {
    	initPlayer();
    }
}
