/*
 * Base activity that builds an untitled window holding two web views: a main one shown to the user
 * and a second one kept invisible, both exposed through getters so subclasses can attach their own
 * clients. A chrome client on the main view drives a shared progress dialog and the pageLoaded
 * flag. onKeyDown reads that flag so the back key closes the activity only once the current page
 * has reached 100 percent.
 */
package fr.talviren.franceinfo.presentation.activities.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import fr.talviren.franceinfo.presentation.R;

public abstract class AbstractWebViewActivity extends Activity {

	protected static final String tag = AbstractWebViewActivity.class.getSimpleName();
	
	private Activity activity;
	private ProgressDialog progressDialog = null;
	
	public WebView getMainWebView() {
		return mainWebView;
	}
	
	public WebView getHiddenWebView() {
		return hiddenWebView;
	}
	
	private WebView mainWebView;
	private WebView hiddenWebView;
	private boolean pageLoaded = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set, so these calls come
		// first in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
		
		hiddenWebView = new WebView(this);
		mainWebView = new WebView(this);
		
		setContentView(hiddenWebView);
		setContentView(mainWebView);
		hiddenWebView.setVisibility(View.INVISIBLE);
		
		activity = this;
		mainWebView.setWebChromeClient(new WebChromeClient() {
             @Override
             public void onProgressChanged(WebView view, int progress) {
            	 // Runs on every progress callback; showProgress reuses one dialog, so repeated
            	 // calls only refresh its message and show it again.
            	 showProgress(activity.getString(R.string.chargement_page));
            	 if (progress == 100) {
                     hideProgress();
                     pageLoaded = true;
                 } else {
                	 pageLoaded = false;
                 }
             }
        });
	}

	/**
	 * Lazily creates one indeterminate dialog on the first call and reuses it for every later
	 * call, replacing only its message.
	 */
	public void showProgress(CharSequence message) {
		if(progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setIndeterminate(true);
		}
		progressDialog.setMessage(message);

		progressDialog.show();
	}

	public void hideProgress() {
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//si le webChrome est en train de charger la page, ne pas finish la webView
		boolean preventFinish = false;
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// While a page loads, pageLoaded is false and back does nothing; e.g. at progress
				// 60 the key is ignored, while at 100 the history is cleared and the activity
				// ends.
				if(pageLoaded) {
					mainWebView.clearHistory();
				    finish();
				}
			    // Returning true reports the back key as handled in both cases, so the default
			    // back behaviour never runs.
			    preventFinish = true;
			break;
			default:
				preventFinish = super.onKeyDown(keyCode, event);
			break;
		}
		return preventFinish;
	}
	
}
