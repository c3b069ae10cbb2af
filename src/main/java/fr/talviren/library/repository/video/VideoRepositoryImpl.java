/*
 * Gives the common repository operations for Video rows. initialize() runs initDatabase on the
 * context field and then looks up the Video DAO, unless one is already set.
 */
package fr.talviren.library.repository.video;

import android.content.Context;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

/**
 * Accès au bdd pour les videos
 */
public class VideoRepositoryImpl extends AbstractCommunRepository<Video, Long> implements VideoRepository {
    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    protected Context context;

    void initialize() {
        initDatabase(context);
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(Video.class);
        }
    }
}
