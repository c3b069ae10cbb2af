package fr.talviren.library.service.technique.partage;

import android.app.Activity;
import android.content.Context;

/**
 * Facebook sharing: post a message, or send the user to a login Activity first.
 */
public interface PartagerSurFacebookST {
    
    /**
     * Demande l'autorisation a facebook pour ecrire
     * @param context
     * @param message
     * @param uri
     */
    public void posterMessage(Context context, String message, String uri, Class<? extends Activity> loginActivity);
    
    /**
     * Posts the message in the background; a Facebook connection must already exist.
     */
    public void showFacebookOptions(String message); 

}
