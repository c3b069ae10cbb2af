/*
 * Binds the common repository behaviour to VideoLive rows. initialize() prepares the database from
 * the context field and fetches the VideoLive DAO only if none is set yet.
 */
package fr.talviren.library.repository.video;

import android.content.Context;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

/**
 * Accès au bdd pour les direct video
 */
public class VideoLiveRepositoryImpl extends AbstractCommunRepository<VideoLive, Long> implements VideoLiveRepository {
    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    protected Context context;

    void initialize() {
        initDatabase(context);
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(VideoLive.class);
        }
    }
}
