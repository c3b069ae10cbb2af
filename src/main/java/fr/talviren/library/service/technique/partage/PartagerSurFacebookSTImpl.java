/*
 * Shares a text message as a Facebook status through Spring Social, or opens a login screen when
 * no Facebook account is linked yet. posterMessage checks the ConnectionRepository for a primary
 * Facebook connection, then either starts PostFbTask or launches the given login Activity.
 * PostFbTask reads the API binding on the calling thread, posts the status on a worker thread and
 * reports the outcome in a Toast. One reused progress dialog shows while this runs.
 */
package fr.talviren.library.service.technique.partage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.springframework.social.connect.ConnectionRepository;
import org.springframework.social.facebook.api.Facebook;
import org.springframework.social.facebook.connect.FacebookConnectionFactory;

public class PartagerSurFacebookSTImpl implements PartagerSurFacebookST {
    
    /**
     * Used for every dialog, Toast and login launch made by this class.
     */
    private Context context;
    /**
     * Created lazily by the first showProgressDialog and reused afterwards; only its message
     * changes between shows.
     */
    private ProgressDialog progressDialog; 
  
    private ConnectionRepository connectionRepository;
    private FacebookConnectionFactory connectionFactory;
    /**
     * Written by PostFbTask.onPreExecute and read by doInBackground on the worker thread, so each
     * task uses the binding fetched just before it started.
     */
    private Facebook facebook;
    
    public PartagerSurFacebookSTImpl(Context context, ConnectionRepository connectionRepository, FacebookConnectionFactory connectionFactory) {
        this.context = context;
        this.connectionRepository = connectionRepository;
        this.connectionFactory=connectionFactory;
    }
   
    public ConnectionRepository getConnectionRepository() {
        return connectionRepository;
    }
    
    private boolean isConnected() {
        return connectionRepository.findPrimaryConnection(Facebook.class) != null;
    }

    private void disconnect() {
        connectionRepository.removeConnections(connectionFactory.getProviderId());
    }
    
    private void showConnectOption(Class<? extends Activity> loginActivity){
        displayFacebookAuthorization(loginActivity);
    }

    @Override
    public void showFacebookOptions(String message) {
        // Precondition: a primary Facebook connection must exist, because onPreExecute
        // dereferences it without a null check.
        PostFbTask updateFacebookTask = new PostFbTask();
        updateFacebookTask.execute(message);       
    }
    
    private void displayFacebookAuthorization(Class<? extends Activity> loginActivity) {
        Intent intent = new Intent(context,loginActivity);
        context.startActivity(intent);
    }

    @Override
    public void posterMessage(Context context, String message, String uri, Class<? extends Activity> loginActivity) {
        // Example: with a linked account the message is posted; with none, loginActivity is
        // started and nothing is posted in this call.
        if (isConnected()) {
            showFacebookOptions(message);
        } else {
            showConnectOption(loginActivity);
        }       
    }
    
    class PostFbTask extends AsyncTask<String,Void, String> {
        private PostFbTask() {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the thread that called execute, normally the UI thread, before
            // doInBackground, so the dialog can be shown here.
            facebook = getConnectionRepository().findPrimaryConnection(Facebook.class).getApi();
            showProgressDialog("Partage facebook");
        }

        @Override
        protected String doInBackground(String... messages) {
            // Stays as the result whenever updateStatus throws, so every failure is reported with
            // this text.
            String resultat = "Message déjà partagé";
            try {
                facebook.feedOperations().updateStatus(messages[0]);
                resultat = "Message partagé";
            } catch (Exception e) {
            }
            return resultat;
        }
        
        @Override
        protected void onPostExecute(String resultat) {
            // Runs on the UI thread after doInBackground, which is why the dialog and Toast are
            // handled here.
            dismissProgressDialog();
            showResult(resultat);
        }
    }   
    
    
    private void showResult(String resultat) {
        Toast.makeText(context, resultat, Toast.LENGTH_LONG).show();
    }
    
    
    public void showLoadingProgressDialog() {  
        showProgressDialog("Loading. Please wait...");  
    }  

    public void showProgressDialog(CharSequence message) {  
        try{
            // Only the first call builds the dialog; later calls reuse it with a new message.
            if (progressDialog == null) {  
                progressDialog = new ProgressDialog(context);  
                progressDialog.setIndeterminate(true);  
            }   
            progressDialog.setMessage(message);  
            progressDialog.show();     
        }catch (Exception e) {
            // Failures to show the dialog are only logged, so posting goes ahead without it.
            Log.i("jane doe error", e.getMessage());
        }
    }  

    public void dismissProgressDialog() {  
        try{
            if (progressDialog != null) {  
                progressDialog.dismiss();  
            }
        }catch (Exception e) {
            Log.i("jane doe error", e.getMessage());
        }
    }
    
}
