/*
 * Activity that shows activity_weblogin and loads one fixed address into its WebView during
 * onCreate; onStart only calls the parent.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import fr.talviren.franceinfo.presentation.R;

public class WebviewLogin extends Activity{


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weblogin);
        WebView wv = (WebView) findViewById(R.id.webviewid);
        wv.loadUrl("http:www.google.com");


	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
