/*
 * Text announcement screen for the Engagement reach SDK. It always inflates one layout and maps
 * five SDK view names to resource ids. Action URLs starting with the app's engagement scheme are
 * parsed into intents and handed to the deep-link manager; other URLs go to the SDK's default
 * handling.
 */
package fr.talviren.franceinfo.presentation.activities.utils.mobileEngagement;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.microsoft.azure.engagement.reach.activity.EngagementTextAnnouncementActivity;

import fr.talviren.franceinfo.presentation.R;

import unnamed.DeepLinkManager;

public class MobileEngagementTextAnnouncement extends EngagementTextAnnouncementActivity {	
	final public String tag =  "MobileEngagementTextAnnouncement";
	
	@Override
	protected String getLayoutName() {
		return "engagement_text_announcement";
	}
	
	@Override
	protected int getLayoutId(String name) {
		// The requested name is ignored; every layout lookup returns the single announcement
		// layout.
		return R.layout.engagement_text_announcement;
	}
	
	@Override
	protected View getView(String name) {
		if (name.equals("engagement_button_bar")) {
			return findViewById(R.id.engagement_button_bar);
		} else if (name.equals("exit")) {
			return findViewById(R.id.exit);
		} else if (name.equals("action")) {
			return findViewById(R.id.action);
		} else if (name.equals("body")) {
			return findViewById(R.id.body);
		} else if (name.equals("title")) {
			return findViewById(R.id.title);
		}
		Log.e(tag,name+ "not found, the application will crash");
		return null;
	}
	
	@Override
	protected void executeActionURL(String url) {
		if (url.startsWith(getString(R.string.engagement_scheme))) {
			try {
				// parseUri with flags 0 reads the URL as an intent URI; any exception here or in
				// the deep-link handler falls through to the superclass.
				Intent targetIntent = Intent.parseUri(url, 0);
				DeepLinkManager.getInstance().handleIntent(this, targetIntent);
				return;
			} catch (Exception e) {
				// falls back to the default handling below
			}
		}
		super.executeActionURL(url);
	}

}
