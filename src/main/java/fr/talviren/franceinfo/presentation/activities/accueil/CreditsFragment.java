/*
 * Shows the credits screen: a bundled HTML page in a web view, with the app's version name written
 * into the page's element with id "version" once loading has finished. On phones the host
 * activity's action bar gets the credits title; the options menu is cleared and the action bar
 * reset. Each resume logs a legal-notice page view, but only after resetView has created the
 * tracker. webView and scrollView must be assigned before onStart.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.infowebview.InfoWebview;
import fr.talviren.franceinfo.presentation.activities.utils.view.CustomScrollView;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.ArticleHostActivity;

public class CreditsFragment extends Fragment{


	public static String TAG = "CreditsFragment";

	protected InfoWebview webView;

	protected CustomScrollView scrollView;

	AnalyticsTracker tracker;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.credits_layout, container, false);
		return view;

	}

	/**
	 * Any failure, including a missing activity, gives an empty string, so the script then writes
	 * an empty version.
	 */
	private String getAppVersion() {
		Context c = getActivity();
		try {
			PackageInfo info =c.getPackageManager().getPackageInfo(c.getPackageName(),0);
			return info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	private String getVersionScript() {
		String version =  getAppVersion();
		// Puts the version as a JavaScript string literal into a javascript: URL that sets the
		// element's innerText.
		return String.format("javascript:document.getElementById('version').innerText='%s' ;", version);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!AppUtils.isTablet(getActivity())) {
			((ArticleHostActivity) getActivity()).setupDateActionBar(getString(R.string.credits));
		}
		// JavaScript must be enabled, or the javascript: URL loaded from onPageFinished would do
		// nothing.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/www/Credits.html");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the web view load every URL itself instead of passing it to
				// another app.
				return false;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Injects the version each time a page finishes loading.
				webView.loadUrl(getVersionScript());
			}
		});
		scrollView.scrollTo(0, 0);
	}

	void resetView() {
		tracker = new AnalyticsTracker();
		tracker.init(getActivity());
		scrollView.scrollTo(0, 0);
	}

	protected void showLegalNotice() {

		Log.i("debugTag", "tag:    " + getString(R.string.tag_mentions_legales));

		// tracker stays null until resetView runs, so before that, resumes log nothing.
		if (tracker != null) {
			tracker.trackPage(getString(R.string.tag_mentions_legales), true, true);
		}
	}


	/* MENU MANAGEMENT */

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		menu.clear();
		if(this.getActivity() != null) {
			((ArticleHostActivity)this.getActivity()).resetActionBar();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		showLegalNotice();
	}
}
