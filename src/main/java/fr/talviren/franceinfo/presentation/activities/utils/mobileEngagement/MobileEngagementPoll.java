/*
 * Poll screen for the Engagement reach SDK that resolves the SDK's layout and view names to this
 * app's resources by string comparison. getLayoutId maps three layout names, while getView and
 * getId map the same eight view names. Every lookup is logged at error level, and unknown names
 * return 0 or null.
 */
package fr.talviren.franceinfo.presentation.activities.utils.mobileEngagement;

import android.util.Log;
import android.view.View;

import com.microsoft.azure.engagement.reach.activity.EngagementPollActivity;

import fr.talviren.franceinfo.presentation.R;

public class MobileEngagementPoll extends EngagementPollActivity {	
	final public String tag =  "MobileEngagementPoll";
	
	@Override
	protected String getLayoutName() {
		return "engagement_poll";
	}
	
	@Override
	protected int getLayoutId(String name) {		
		Log.e(tag, "getLayoutId " + name);
		
		// Unknown layout names fall through to 0, which is not a valid resource id.
		if (name.equals("engagement_poll")) {
			return R.layout.engagement_poll;
		} else if (name.equals("engagement_poll_choice")) {
			return R.layout.engagement_poll_choice;
		} else if (name.equals("engagement_poll_question")) {
			return R.layout.engagement_poll_question;
		}		
		Log.e(tag,name+" not found, the application will crash");
		return 0;
	}
	
	@Override
	protected View getView(String name) {
		Log.e(tag, "getView " + name);
		
		// findViewById searches the current content view, so these lookups return null until the
		// poll layout has been set.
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
		} else if (name.equals("questions")) {
			return findViewById(R.id.questions);
		} else if (name.equals("question_title")) {
			return findViewById(R.id.question_title);
		} else if (name.equals("choices")) {
			return findViewById(R.id.choices);
		}
		Log.e(tag,name+" not found, the application will crash");
		return null;
	}
	
	@Override
	public Object getSystemService(String name) {
		return super.getSystemService(name);
	}
	
	@Override
	protected int getId(String name, String definedType) {
		Log.e(tag, "getId " + name);
		
		// Returns the same ids getView looks up, so the two chains must stay in step when a name
		// is added.
		if (name.equals("engagement_button_bar")) {
			return R.id.engagement_button_bar;
		} else if (name.equals("exit")) {
			return R.id.exit;
		} else if (name.equals("action")) {
			return R.id.action;
		} else if (name.equals("body")) {
			return R.id.body;
		} else if (name.equals("title")) {
			return R.id.title;
		} else if (name.equals("questions")) {
			return R.id.questions;
		} else if (name.equals("question_title")) {
			return R.id.question_title;
		} else if (name.equals("choices")) {
			return R.id.choices;
		}
		Log.e(tag,name+" not found, the application will crash");
		return 0;
	}
}
