/*
 * Runs the Facebook implicit-grant OAuth login inside the inherited web views and stores the
 * resulting connection. onStart loads the authorize URL, built from the app's redirect and scope
 * strings, into the main view; that view's client sends the success redirect to the hidden view
 * instead of rendering it. Both clients pull an access token from the URL fragment when a page
 * starts and pass it to a background task. The task saves the connection through the application's
 * repository, then shows the Facebook options and finishes. An error query parameter leads to a
 * toast and the same exit.
 */
package fr.talviren.franceinfo.presentation.activities.utils.facebook;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.utils.AbstractWebViewActivity;
import fr.talviren.library.service.technique.partage.PartagerSurFacebookSTImpl;

import org.springframework.social.connect.Connection;
import org.springframework.social.connect.ConnectionRepository;
import org.springframework.social.connect.DuplicateConnectionException;
import org.springframework.social.facebook.connect.FacebookConnectionFactory;
import org.springframework.social.oauth2.AccessGrant;
import org.springframework.social.oauth2.GrantType;
import org.springframework.social.oauth2.OAuth2Parameters;

public class FacebookWebOAuthActivity extends AbstractWebViewActivity {

	private FacebookConnectionFactory connectionFactory;
	private TalviRenApplication application;
    private ConnectionRepository connectionRepository;
    private static final String tag2 = FacebookWebOAuthActivity.class.getSimpleName();
	/**
	 * Set to the inherited hidden view in onCreate; the main client loads the success redirect
	 * into it.
	 */
	WebView loginWebView;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        application = (TalviRenApplication) getApplicationContext();
        connectionRepository = application.getFacebookConnectionRepository();
        connectionFactory = application.getFacebookConnectionFactory();
        
        getMainWebView().getSettings().setJavaScriptEnabled(true);
        getMainWebView().setWebViewClient(new OAuthWebViewClient());
        loginWebView= getHiddenWebView();
        if (loginWebView != null ) {
        	loginWebView.getSettings().setJavaScriptEnabled(true);
        	loginWebView.setWebViewClient(new VirtualOAuthWebViewClient());
        }
	}

	@Override
	public void onStart() {
		super.onStart();
		// Loaded in onStart rather than onCreate, so the login page is requested again each time
		// the activity comes back from the stopped state.
		getMainWebView().loadUrl(getAuthorizeUrl());
	}

	// the fragment carries the access token, so it is left out of the logs
	private static String withoutFragment(String url) {
		return Uri.parse(url).buildUpon().fragment(null).build().toString();
	}
	
    class OAuthWebViewClient extends WebViewClient {
    	
    	@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
    		Log.i("paul durand","overrideUrl"+withoutFragment(url));
    		// Any URL other than the success redirect is loaded in the same view and reported as
    		// not overridden; the success redirect is sent to the hidden view and consumed by
    		// returning true.
    		if(!(url.contains("/connect/login_success.html"))) {
    			Log.i("paul durand","PAS DE contains KEY");
    			view.loadUrl(url);
    			return false;
    		}
			Log.i("paul durand","contains KEY");
			if ( loginWebView != null ) {
				loginWebView.loadUrl(url);
			}
    		return true;
       }
    	
    	@Override
    	public void onPageStarted(WebView view, String url, Bitmap favicon) {
    		Log.i("paul durand","onPageStarted"+withoutFragment(url));
            Uri uri = Uri.parse(url);
            
            Log.d(tag2, withoutFragment(url));
            
            // The implicit grant returns the token in the fragment; e.g.
            // access_token=ABC&expires_in=3600 gives ABC, while a missing or different fragment
            // yields null and starts no task.
            AccessGrant accessGrant = parseAccessToken(uri.getFragment());
            if (accessGrant != null) {
            	new OAuthTokenTask().execute(accessGrant);
            }
            
            // An error redirect carries error and error_description query parameters; plus signs
            // in the description become spaces for the toast.
            String error = uri.getQueryParameter("error");
            if(error != null) {
            	String message = uri.getQueryParameter("error_description").replace("+", " ");
            	Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            	showFacebookOptionsAndFinish();
            }
        }
        
    	private AccessGrant parseAccessToken(String fragment) {
            if (fragment != null && fragment.startsWith("access_token=")) {
                try {
                       // Takes the value of the first &-separated pair; "access_token=" with no
                       // value throws on index 1, which is logged and gives a null result.
                       String accessToken = fragment.split("&")[0].split("=")[1];
                       return new AccessGrant(accessToken);
                } catch(Exception e) {
                       Log.d(tag2, e.getLocalizedMessage(), e);
                }
            }
            
            return null;
        }
    }
    
    /**
     * Same page-start handling as the main client, attached to the hidden view, so the success
     * redirect sent over by the main client is parsed here.
     */
    class VirtualOAuthWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	Log.i("paul durand virtual","onPageStarted"+withoutFragment(url));
            Uri uri = Uri.parse(url);
            
            Log.d(tag2, withoutFragment(url));
            
            AccessGrant accessGrant = parseAccessToken(uri.getFragment());
            if (accessGrant != null) {
            	new OAuthTokenTask().execute(accessGrant);
            }
            
            String error = uri.getQueryParameter("error");
            if(error != null) {
            	String message = uri.getQueryParameter("error_description").replace("+", " ");
            	Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            	showFacebookOptionsAndFinish();
            }
        }
        
    	private AccessGrant parseAccessToken(String fragment) {
            if (fragment != null && fragment.startsWith("access_token=")) {
                try {
                       String accessToken = fragment.split("&")[0].split("=")[1];
                       return new AccessGrant(accessToken);
                } catch(Exception e) {
                       Log.d(tag2, e.getLocalizedMessage(), e);
                }
            }
            
            return null;
        }
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// removeAllCookie clears the whole web cookie store for the app, so each resume starts the
    	// login without any stored session.
    	CookieManager.getInstance().removeAllCookie();

    }
	
	private String getAuthorizeUrl() {
		String redirectUri = getString(R.string.facebook_oauth_callback_url);
		String scope = getString(R.string.facebook_scope);
		OAuth2Parameters parameters = new OAuth2Parameters();
		parameters.setRedirectUri(redirectUri);
		parameters.setScope(scope);
		parameters.add("display", "touch");
		
		// IMPLICIT_GRANT makes the redirect carry the token directly in the fragment, which the
		// clients parse, rather than a code that would need exchanging.
		return connectionFactory.getOAuthOperations().buildAuthorizeUrl(GrantType.IMPLICIT_GRANT, parameters);
	}
    
    class OAuthTokenTask extends AsyncTask<AccessGrant, Void, Void> {
    	
    	@Override
    	protected Void doInBackground(AccessGrant... params) {
    		// Runs off the main thread and returns null, since there is no result to pass to
    		// onPostExecute.
    		return saveConnection(params);
    	}
    	
    	@Override
    	protected void onPostExecute(Void param) {
    		onConnectionSaved(param);
    	}
    	
    	protected Void saveConnection(AccessGrant... params) {
    		if(params[0] != null) {
                Connection<?> connection = connectionFactory.createConnection(params[0]);
                try {
             	   connectionRepository.addConnection(connection);
                } catch (DuplicateConnectionException e) {
                	Log.d(tag2, e.getLocalizedMessage(), e);
                }
             }
    		
    		return null;
    	}
    	
    	protected void onConnectionSaved(Void param) {
    		showFacebookOptionsAndFinish();
    	}
	}
    
    private void showFacebookOptionsAndFinish() {
		// Builds a sharing service from the application's repository and factory and shows its
		// options before closing; reached both after a saved token and after an error redirect.
		PartagerSurFacebookSTImpl partagerSurFacebookST = new PartagerSurFacebookSTImpl(application, application.getFacebookConnectionRepository(), application.getFacebookConnectionFactory());
    	partagerSurFacebookST.showFacebookOptions(application.getTwitterUserId());
    	finish();
    }
	
}
