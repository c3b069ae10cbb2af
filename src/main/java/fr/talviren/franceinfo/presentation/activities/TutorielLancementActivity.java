/*
 * Welcome tutorial screen that swaps between a connected and a disconnected layout according to
 * network availability, and moves on to the launch configuration screen once Next is pressed while
 * online. Its view fields are filled by the subclass when the content view is set, and
 * initTracking is expected to have run before onResume uses the tracker. Because onResume runs on
 * every return to the screen, coming back from the system settings refreshes the layout.
 */
package fr.talviren.franceinfo.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.configlancement.ConfigLancementActivity_;

import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;

/**
 * Activité correspond à l'écran de bienvenu dans l'application "turorial de lancement"
 */
public class TutorielLancementActivity extends BaseActivity {

	/** Tutorial des paramètres de l'application. */
	private static AppPreferences tutorialHelper;

	/** Référence à l'activité courante */
	private Activity activity;

	protected Button nextButton;
	protected Button settingsButton;
	protected RelativeLayout connectedLayout;
	protected RelativeLayout disconnectedLayout;
	protected Button continueButton;
	AnalyticsTracker tracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		activity = this;
		tutorialHelper = new AppPreferences(activity);
	}
	
	@Override
	protected void onResume() {
		// Tracking
		trackScreen(getApplicationContext().getString(R.string.tag_tutoriel), true, true);
		super.onResume();
		// A non-empty launch configuration means setup is already done, so the tutorial closes;
		// finish does not return early, so showLayout below still runs.
		if (!tutorialHelper.getLaunchConfig().equals("")) {
			finish();
		}
		showLayout(isNetworkAvailable(this));
	}
		
	/**
	 * Initialisation d'Analytics
	 */
	void initTracking() {
		tracker = new AnalyticsTracker();
		tracker.init(this);
		nextButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf"));
		settingsButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf"));
	}
	
	protected void onNextClicked() {
		if(isNetworkAvailable(this)){
			// Marks the tutorial as seen in preferences before handing over to the configuration
			// screen; finish then removes this screen from the back stack.
			tutorialHelper.setTutorialStatus("seen");
			ConfigLancementActivity_.intent(this).start();
			finish();
		}else{
			// Offline: calling onResume again re-checks the network and redraws the layouts, and
			// also sends another screen-tracking hit.
			onResume();
		}
	}
	
	protected void openSettings(View v){
		startActivity(new Intent(Settings.ACTION_SETTINGS));
	}
	
	/**
	 * Only one of the two layouts and one of the two buttons is visible at a time: connected shows
	 * its layout with Next, disconnected shows its layout with Settings.
	 */
	private void showLayout(boolean isConnected){
		if (isConnected) {
			connectedLayout.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			disconnectedLayout.setVisibility(View.GONE);
			settingsButton.setVisibility(View.GONE);
		} else {
			connectedLayout.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			disconnectedLayout.setVisibility(View.VISIBLE);
			settingsButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Envoi le tracking analytics (ecran)
	 * 
	 * @param tag Tag.
	 */
	protected void trackScreen(String tag, boolean needStatistics, boolean needNotReadNews) {
		Log.i("debugTag", "tag:    " + tag);
		// tracker is null until initTracking runs, so earlier calls are dropped without error.
		if (tracker != null) {
			tracker.trackPage(tag, needStatistics, needNotReadNews);
		}
	}
}
