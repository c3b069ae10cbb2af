/*
 * Shows a single flash item. onCreate copies the "data" and "datetime" extras into fields.
 * updateViews runs once the text views are bound and writes the text and a French-worded date
 * line. Back returns to the phone menu activity, and each resume reports a page view to the
 * analytics tracker.
 */
package fr.talviren.franceinfo.presentation.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity_;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;

/* Activity displaying single flash info */
public class FlashInfoActivity extends Activity{

    private String data;
    /**
     * Kept as a numeric string so that updateViews can parse it even when no datetime extra was
     * sent.
     */
    private String dateTime="0";

    protected TextView infoText;

    protected TextView dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras;
        extras = getIntent().getExtras();

        if(extras !=null) {
        	this.data=extras.getString("data");
        	// Only a non-null datetime replaces the "0" default.
        	if (extras.getString("datetime")!=null){
				dateTime=extras.getString("datetime");
				System.out.println("dateTime"+dateTime);
			}        	
        }
	}
	
    // OnViewsInjected
    void updateViews() {
        //on met le texte de l'information
        this.infoText.setText(this.data);
        //on parse la date :
        long temps = Long.valueOf(dateTime);
        // Both strings come from the same timestamp. The colon in the time becomes "h", so 14:05
        // turns into "14h05" and the line reads "le <date> à 14h05".
        String d = AppUtils.formatDate(temps, "dd MMMM yyyy");		
        String h = AppUtils.formatDate(temps, "HH:mm");
		h = h.replaceAll(":", "h");
		//on met la date :
		if(d != null){
			this.dateText.setText("le " + d + " \u00e0 " + h);
		}
   }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back opens the menu activity and finishes this one, so it does not stay under
				// the menu.
				MenuActivity_.intent(this).start();
				finish();
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}


    @Override
    protected void onResume() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker();
        analyticsTracker.attach(this);
        Log.i("debugTag", "tag:    " + getString(R.string.tag_flash_info));
        analyticsTracker.trackPage(getString(R.string.tag_flash_info) , true, true);
        super.onResume();
    }
}
