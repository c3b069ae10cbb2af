/*
 * Web announcement screen for the Engagement reach SDK that uses a single layout whatever name is
 * requested and resolves five SDK view names to ids. It routes action URLs in the app's engagement
 * scheme to the deep-link manager and leaves all others to the SDK.
 */
package fr.talviren.franceinfo.presentation.activities.utils.mobileEngagement;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.microsoft.azure.engagement.reach.activity.EngagementWebAnnouncementActivity;

import fr.talviren.franceinfo.presentation.R;

import unnamed.DeepLinkManager;

public class MobileEngagementWebAnnouncement extends EngagementWebAnnouncementActivity {	
	/**
	 * Tag taken from the simple class name, logged when a view name has no match.
	 */
	final public String tag = MobileEngagementWebAnnouncement.class.getSimpleName();
	
	@Override
	protected String getLayoutName() {
		return "engagement_web_announcement";
	}
	
	@Override
	protected int getLayoutId(String name) {
		return R.layout.engagement_web_announcement;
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
		// Only URLs beginning with the engagement scheme string are parsed into an intent; e.g. a
		// plain http action skips this block and goes straight to the superclass.
		if (url.startsWith(getString(R.string.engagement_scheme))) {
			try {
				Intent targetIntent = Intent.parseUri(url, 0);
				DeepLinkManager.getInstance().handleIntent(this, targetIntent);
				// Returning here keeps the superclass from also handling a URL already sent on as
				// a deep link.
				return;
			} catch (Exception e) {
				// falls back to the default handling below
			}
		}
		super.executeActionURL(url);
	}

}
