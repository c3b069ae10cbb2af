/*
 * Shows a web page inside the app in a WebView, with a way to reopen the page currently shown in
 * an external app and a way to close the screen. onCreate reads the "url" extra into both url and
 * currentUrl. setUpWebView must run after webView has been assigned, which NavigateurActivity_
 * does once the layout is set; it then loads the page. NavigateurWebViewClient keeps every
 * followed link inside the WebView and records it in currentUrl, which is what the external-open
 * dialog later uses. Tablets get a custom action bar view, and phones get a standard options menu
 * with the same dialog.
 */
package fr.talviren.franceinfo.presentation.activities.navigateur;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.commun.utils.ConnexionUtities;

import unnamed.AppUtils;

@SuppressWarnings("deprecation")
public class NavigateurActivity extends ActionBarActivity {

	/**
	 * Assigned from outside this class before setUpWebView runs; setUpWebView dereferences it
	 * without a null check.
	 */
	protected WebView webView;

	/**
	 * May be null; each use checks it first.
	 */
	protected ProgressBar progressBar;

	/**
	 * Assigned only in the tablet branch of onCreateOptionsMenu, so both stay null on phones.
	 */
	private RelativeLayout browserButton;
	private RelativeLayout closeButton;

	/**
	 * Address from the launching intent, loaded once; stays null when the intent has no extras.
	 */
	private String url;
	/**
	 * Starts equal to url and then follows every navigation intercepted by
	 * NavigateurWebViewClient, so the external-open action targets the page being viewed, not the
	 * first one.
	 */
	private String currentUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Force l'orientation paysage sur tablette
		if (AppUtils.isTablet(this)) {
			// SENSOR_LANDSCAPE allows either landscape direction, chosen from the device sensor.
			NavigateurActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		// Récupération de l'url
		Bundle bundle = getIntent().getExtras();
		// Without extras, url and currentUrl stay null, so setUpWebView shows the placeholder and
		// the external-open dialog does nothing.
		if (bundle != null) {
			url = bundle.getString("url");
			currentUrl = url;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Shows the progress bar, configures the WebView and starts the load; the bar is hidden again
	 * by NavigateurWebViewClient.onPageFinished.
	 */
	void setUpWebView() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}

		webView.getSettings().setJavaScriptEnabled(true);
		// Without this client, clicked links would leave the WebView and currentUrl would not be
		// updated.
		webView.setWebViewClient(new NavigateurWebViewClient());
		webView.getSettings().setBuiltInZoomControls(true);
		// Together with the wide viewport, the page is laid out at its declared width and then
		// zoomed out to fit the screen.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setJavaScriptEnabled(true);

		// The page loads only when the device is connected and an address was supplied. For
		// example, if the device is offline and url is set, the bundled placeholder is shown, but
		// currentUrl still holds url.
		if (ConnexionUtities.isConnected(this) && url != null) {
			webView.loadUrl(url);
		} else {
			webView.loadUrl("file:///android_asset/www/placeholder.html");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The support action bar is used without a null check in both branches.
		ActionBar actionBar = getSupportActionBar();

		//Menu spécifique Tablette / Smartphone
		if (AppUtils.isTablet(this)) {

			//Utilisation d'une vue custom
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			// The inflated navbar_navigateur view replaces the standard title area, spanning the
			// full width and centred vertically.
			actionBar.setDisplayShowCustomEnabled(true);
			LayoutInflater inflator = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
			View v = inflator.inflate(R.layout.navbar_navigateur, null);
			actionBar.setCustomView(v, layoutParams);
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

			LinearLayout navigateurBar = (LinearLayout) v.findViewById(R.id.navigateur_bar);

			browserButton = (RelativeLayout) navigateurBar.findViewById(R.id.browser);
			// Opens a non-cancelable dialog: the negative button only dismisses it, and the
			// positive button opens currentUrl with ACTION_VIEW in whatever app handles it.
			browserButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NavigateurActivity.this);
					alertDialogBuilder.setCancelable(false);
					alertDialogBuilder.setMessage(getString(R.string.navigateur_info));
					alertDialogBuilder.setNegativeButton(R.string.navigateur_annuler, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
					alertDialogBuilder.setPositiveButton(R.string.navigateur_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// currentUrl is null only when the activity was started without a url
							// extra; OK then just closes the dialog.
							if (currentUrl != null) {
								Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
								startActivity(i);
							}
						}
					});
					alertDialogBuilder.show();
				}
			});

			closeButton = (RelativeLayout) navigateurBar.findViewById(R.id.close);
			closeButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Close button ends the activity and returns to the previous screen.
					finish();
				}
			});

		} else {
			// Phone menu; its action_navigateur item is handled in onOptionsItemSelected.
			getMenuInflater().inflate(R.menu.menu_navigateur, menu);
			actionBar.setLogo(R.drawable.icon_radio_france);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle("");

			// From Ice Cream Sandwich on, the home icon has the framework id; earlier versions
			// look it up under the app's own home and up ids. Each view is padded only if found.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
				if (null != homeIcon) {
					homeIcon.setPadding(10, 0, 10, 0);
				}
			} else {
				ImageView homeIcon = (ImageView) findViewById(R.id.home);
				if (null != homeIcon) {
					homeIcon.setPadding(10, 0, 10, 0);
				}

				ImageView upIcon = (ImageView) findViewById(R.id.up);
				if (null != upIcon) {
					upIcon.setPadding(10, 0, 0, 0);
				}
			}
		}

		// Returning true makes the menu display.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// action_navigateur opens the same dialog as the tablet browser button; home finishes the
		// activity; any other item goes to the default handling.
		switch (item.getItemId()) {
			case R.id.action_navigateur:
				final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setMessage(getString(R.string.navigateur_info));
				alertDialogBuilder.setNegativeButton(R.string.navigateur_annuler, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				alertDialogBuilder.setPositiveButton(R.string.navigateur_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (currentUrl != null) {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
							startActivity(i);
						}
					}
				});
				alertDialogBuilder.show();
				return true;
			case android.R.id.home:
				this.finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Keeps navigation inside the WebView and hides the progress bar once a page has loaded.
	 */
	class NavigateurWebViewClient extends WebViewClient {
		private NavigateurWebViewClient() {
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Records the address first so the external-open dialog always targets the last
			// requested page, then loads it here; returning true tells the WebView the load was
			// handled.
			currentUrl = url;
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			Log.i("debug web", "onPageFinished");
			// Only setUpWebView makes the bar visible, so it is shown for the first load only.
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		}
	}
}
