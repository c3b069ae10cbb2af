/*
 * Shares a text message as a Twitter status through Spring Social, or opens a login screen when no
 * Twitter account is linked. posterMessage looks for a primary Twitter connection in the
 * ConnectionRepository, then either starts PostTweetTask or launches the given login Activity. The
 * task fetches the API binding before running, posts on a worker thread and shows the outcome in a
 * Toast. A single reused progress dialog is shown while this runs.
 */
package fr.talviren.library.service.technique.partage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import org.springframework.social.connect.ConnectionRepository;
import org.springframework.social.twitter.api.Twitter;
import org.springframework.social.twitter.connect.TwitterConnectionFactory;

public class PartagerSurTwitterSTImpl implements PartagerSurTwitterST {
    
    /**
     * Used for every dialog, Toast and login launch made by this class.
     */
    private Context context;
    /**
     * Built lazily by the first showProgressDialog and reused; each show only replaces its
     * message.
     */
    private ProgressDialog progressDialog; 
  
    private ConnectionRepository connectionRepository;
    private TwitterConnectionFactory connectionFactory;
    /**
     * Set in PostTweetTask.onPreExecute and read by doInBackground on the worker thread.
     */
    private Twitter twitter;
    
    public PartagerSurTwitterSTImpl(Context context, ConnectionRepository connectionRepository, TwitterConnectionFactory connectionFactory) {
        this.context = context;
        this.connectionRepository = connectionRepository;
        this.connectionFactory=connectionFactory;
    }
   
    public ConnectionRepository getconnectionRepository() {
        return connectionRepository;
    }
    
    @Override
    public void updateMessage(final Context context, final String msg) {
    }
    
    private boolean isConnected() {
        return connectionRepository.findPrimaryConnection(Twitter.class) != null;
    }

    private void disconnect() {
        connectionRepository.removeConnections(connectionFactory.getProviderId());
    }
    
    private void showConnectOption(Class<? extends Activity> loginActivity){
        displayTwitterAuthorization(loginActivity);
    }

    @Override
    public void showTwitterOptions(String message) {
        // Precondition: a primary Twitter connection must exist, because onPreExecute calls getApi
        // on it without a null check.
        PostTweetTask updateTwitterTask = new PostTweetTask();
        updateTwitterTask.execute(message);       
    }
    
    private void displayTwitterAuthorization(Class<? extends Activity> loginActivity) {
        Intent intent = new Intent(context,loginActivity);
        context.startActivity(intent);
    }

    public void showLoadingProgressDialog() {  
        showProgressDialog("Loading. Please wait...");  
    }  

    
    class PostTweetTask extends AsyncTask<String,Void, String> {
        private PostTweetTask() {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the thread calling execute, normally the UI thread, before the background
            // post starts.
            twitter = getconnectionRepository().findPrimaryConnection(Twitter.class).getApi();
            showProgressDialog("Partage tweet");
        }

        @Override
        protected String doInBackground(String... messages) {
            // Kept as the result whenever updateStatus throws, so every failure shows this text.
            String resultat = "Message déjà partagé";
            try {
                twitter.timelineOperations().updateStatus(messages[0]);
                resultat = "Message partagé";
            } catch (Exception e) {
            }
            return resultat;
        }
        
        @Override
        protected void onPostExecute(String resultat) {
            // Runs on the UI thread once the post finishes, closing the dialog before showing the
            // result.
            dismissProgressDialog();
            showResult(resultat);
        }
    }   
    
    
    private void showResult(String resultat) {
        Toast.makeText(context, resultat, Toast.LENGTH_LONG).show();
    }
    
        
    public void showProgressDialog(CharSequence message) {  
        // Only the first call creates the dialog; any exception from showing it propagates to the
        // caller.
        if (progressDialog == null) {  
            progressDialog = new ProgressDialog(context);  
            progressDialog.setIndeterminate(true);  
        }   
            progressDialog.setMessage(message);  
            progressDialog.show();     
    }  

    public void dismissProgressDialog() {  
        if (progressDialog != null) {  
            progressDialog.dismiss();  
        }
    }


    @Override
    public void posterMessage(Context context, String message, String uri, Class<? extends Activity> loginActivity) {
        // Example: with a linked account the message is tweeted; with none, loginActivity opens
        // and nothing is posted now.
        if (isConnected()) {
            showTwitterOptions(message);
        } else {
            showConnectOption(loginActivity);
        }          
            
    }
    
}
