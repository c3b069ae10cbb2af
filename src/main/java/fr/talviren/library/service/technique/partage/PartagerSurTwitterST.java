package fr.talviren.library.service.technique.partage;

import android.app.Activity;
import android.content.Context;

/**
 * Twitter sharing: post a message, or send the user to a login Activity first.
 */
public interface PartagerSurTwitterST {
    
    /**
     * Demande l'autorisation a tweeter pour ecrire
     * @param context
     * @param message
     * @param uri
     * @param loginActivity
     */
    public void posterMessage(Context context, final String message, final String uri, final Class<? extends Activity> loginActivity);
    
    /**
     * Posts the message in the background; a Twitter connection must already exist.
     */
    public void showTwitterOptions(String message); 
    
    public void updateMessage(final Context context, final String msg);
}
