/*
 * Runs Twitter's OAuth 1 sign-in inside the inherited web view, then posts one status with the
 * resulting connection. A launch without intent data fetches a request token in the background,
 * saves it in private preferences and loads the authorize page. A later launch whose data URI
 * carries oauth_verifier reloads that token, exchanges it for an access token and adds the
 * connection to the application's repository. The three AsyncTask classes chain through their
 * onPostExecute callbacks; each failure, and the final post, ends in a toast and finish().
 */
package fr.talviren.franceinfo.presentation.activities.utils.tweeter;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.utils.AbstractWebViewActivity;

import org.springframework.social.DuplicateStatusException;
import org.springframework.social.connect.Connection;
import org.springframework.social.connect.ConnectionRepository;
import org.springframework.social.connect.DuplicateConnectionException;
import org.springframework.social.oauth1.AuthorizedRequestToken;
import org.springframework.social.oauth1.OAuth1Parameters;
import org.springframework.social.oauth1.OAuthToken;
import org.springframework.social.twitter.api.Twitter;
import org.springframework.social.twitter.connect.TwitterConnectionFactory;

public class TwitterWebOAuthActivity extends AbstractWebViewActivity {

    private static final String TAG = TwitterWebOAuthActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = (TalviRenApplication) getApplicationContext();

        connectionRepository = application.getTwitterConnectionRepository();
        connectionFactory = application.getTwitterConnectionFactory();

        // The request token lives in this file because the callback branch reads it back from
        // here, not from a field.
        preferences = getSharedPreferences("TwitterConnectPreferences", MODE_PRIVATE);

    }

    @Override
    public void onStart() {
        super.onStart();

        Uri uri = getIntent().getData();
        // A data URI without an oauth_verifier parameter starts neither task and leaves the
        // activity open.
        if (uri != null) {
            String oauthVerifier = uri.getQueryParameter("oauth_verifier");
            if (oauthVerifier != null) {
                getMainWebView().clearView();
                new AccessTokenTask().execute(oauthVerifier);
            }
        } else {
            new RequestTokenTask().execute();
        }
    }

    private String getCallbackUrl() {
        return getString(R.string.callback_url);
    }

    /**
     * The token is saved before the page loads, so it is already in preferences when the callback
     * intent arrives; OAuth1Parameters.NONE adds no extra parameters to the authorize URL.
     */
    private void startAuthorization(OAuthToken requestToken) {
        saveRequestToken(requestToken);
        String url = connectionFactory.getOAuthOperations().buildAuthorizeUrl(requestToken.getValue(),
                OAuth1Parameters.NONE);
        WebView webView = getMainWebView();
        webView.loadUrl(url);
    }

    private void shareTweet() {
        // The value from getTwitterUserId becomes params[0], which UpdateStatusTask posts as the
        // status text.
        new UpdateStatusTask().execute(application.getTwitterUserId());
    }

    private void saveRequestToken(OAuthToken requestToken) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("request_token", requestToken.getValue());
        editor.putString("request_token_secret", requestToken.getSecret());
        editor.commit();
    }

    /**
     * If nothing was saved, token and secret are both null; any exception the exchange then throws
     * is caught in AccessTokenTask and reported as a failed connection.
     */
    private OAuthToken loadRequestToken() {
        String token = preferences.getString("request_token", null);
        String secret = preferences.getString("request_token_secret", null);
        return new OAuthToken(token, secret);
    }

    private void clearRequestToken() {
        // clear() removes every key in TwitterConnectPreferences, not just the two token entries.
        preferences.edit().clear().commit();
    }

    private void showMessageAndFinish(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
        finish();
    }

    private TalviRenApplication application;
    private SharedPreferences preferences;
    private TwitterConnectionFactory connectionFactory;
    private ConnectionRepository connectionRepository;
    private Twitter twitter;

    private class RequestTokenTask extends AsyncTask<Void, Void, OAuthToken> {
        protected void onPreExecute() {
            showProgress(getString(R.string.connexion));
        }

        protected OAuthToken doInBackground(Void... params) {
            try {
                // Any exception, network or OAuth, becomes a null token, which onPostExecute turns
                // into the error toast.
                return connectionFactory.getOAuthOperations().fetchRequestToken(getCallbackUrl(), null);
            } catch (Exception e) {
                return null;
            }
        }

        protected void onPostExecute(OAuthToken requestToken) {
            hideProgress();
            if (requestToken == null) {
                showMessageAndFinish("Connexion à Twitter impossible");
                return;
            }
            startAuthorization(requestToken);
        }
    }

    private class AccessTokenTask extends AsyncTask<String, Void, Void> {
        /**
         * Set on the worker thread and read in onPostExecute; it stays false when params is empty,
         * so that case goes on to shareTweet.
         */
        private boolean failed;

        protected void onPreExecute() {
            showProgress(getString(R.string.connexion_suite));
        }

        protected Void doInBackground(String... params) {
            if (params.length > 0) {
                String oauthVerifier = params[0];
                OAuthToken accessToken;
                try {
                    OAuthToken requestToken = loadRequestToken();
                    AuthorizedRequestToken authorizedRequestToken = new AuthorizedRequestToken(requestToken, oauthVerifier);
                    accessToken = connectionFactory.getOAuthOperations().exchangeForAccessToken(
                            authorizedRequestToken, null);
                } catch (Exception e) {
                    failed = true;
                    return null;
                }
                // Reached only after a successful exchange, so a failed attempt leaves the saved
                // request token in place.
                clearRequestToken();
                Connection<Twitter> connection = connectionFactory.createConnection(accessToken);
                try {
                    // Swallowing the duplicate case lets the flow still continue to shareTweet.
                    connectionRepository.addConnection(connection);
                } catch (DuplicateConnectionException e) {
                    // The connection is already stored.
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            hideProgress();
            if (failed) {
                showMessageAndFinish("Connexion à Twitter impossible");
                return;
            }
            shareTweet();
        }
    }

    private class UpdateStatusTask extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the twitter field is set before the
            // worker reads it; it relies on a primary Twitter connection being in the repository.
            Connection<Twitter> connection = connectionRepository.findPrimaryConnection(Twitter.class);
            twitter = connection.getApi();
            showProgress("Partage tweet");
        }

        protected String doInBackground(String... params) {
            // This default is kept when updateStatus throws DuplicateStatusException; success
            // overwrites it, and any other exception replaces it with the failure text.
            String result = "Message déjà partagé" ;
            try {
                twitter.timelineOperations().updateStatus(params[0]);
                result = "Message partagé";
            } catch (DuplicateStatusException e) {
                // A duplicate status is reported as an already shared message.
            } catch (Exception e) {
                result = "Échec du partage du message";
            }
            return result;
        }

        protected void onPostExecute(String result) {
            hideProgress();;
            showMessageAndFinish(result);
        }
    }
}
