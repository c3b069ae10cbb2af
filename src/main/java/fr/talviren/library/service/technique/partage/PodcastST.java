/*
 * Declares podcast-app helpers: testing whether a package is installed, opening a podcast URI or
 * app, and opening a store link.
 */
package fr.talviren.library.service.technique.partage;

import android.content.Context;

public interface PodcastST {
    boolean checkApplicationPodcast(String namePackage, Context context);
    boolean envoyerPodcast(String nameService, String myUri, Context context) ;
    void gotoGooglePlayStore(String nameUriGooglePlay, String uriGooglePlay, Context context);
}
