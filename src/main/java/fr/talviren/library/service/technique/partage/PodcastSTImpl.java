package fr.talviren.library.service.technique.partage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.talviren.library.commun.utils.IntentUtils;

/**
 * Hands podcasts to external apps through intents.
 */
public class PodcastSTImpl implements PodcastST {

    /**
     * Verifie si l'applcation est installée
     */
    @Override
    public boolean checkApplicationPodcast(String nameService, Context context) {
        // True only if the package has a launcher Activity.
        return (context.getPackageManager().getLaunchIntentForPackage(nameService) != null);
    }

    /**
     * Envoyer un podcast
     * 
     * @param nameService
     * @param myUri
     *            Avec intent.Action VIEW
     */
    @Override
    public boolean envoyerPodcast(String nameService, String myUri, Context context) {
        boolean isOK = false;
        Intent intent;
        // With an empty URI the app is simply launched; a null myUri throws NullPointerException.
        if (myUri.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(nameService);
        } else {
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(myUri));
        }

        // Starts the intent only when some Activity handles it, so no ActivityNotFoundException is
        // raised; the result tells the caller.
        if (IntentUtils.isIntentHandled(context, intent)) {
            context.startActivity(intent);
            isOK = true;
        }
        return isOK;
    }

    /**
     * Ouvre le lien du Play Store ; si aucune application ne le gère, on ouvre la version web
     */
    @Override
    public void gotoGooglePlayStore(String nameExecute, String uriGooglePlay, Context context) {
        Intent intent;
        // le lien googleplay
        intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(nameExecute));
        // Falls back to the web URL when no app handles the store link; the fallback itself is
        // started without a check.
        if (!IntentUtils.isIntentHandled(context, intent)) {
            // le lien web
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriGooglePlay));
        }
        context.startActivity(intent);
    }
}
