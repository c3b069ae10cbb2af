/*
 * Repository for Content entities: the inherited common operations are attached to the Content DAO
 * during initialize.
 */
package fr.talviren.library.repository.media;

import android.content.Context;

import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

/**
 * Repository pour l'entity
 * {@link Content}
 */
public class ContentRepositoryImpl extends AbstractCommunRepository<Content, Long> implements ContentRepository {

    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    /**
     * Given a value by the generated subclass before initialize is called.
     */
    protected Context context;

    /**
     * The database is initialised first because the next step reads databaseHelper; a DAO already
     * present is reused.
     */
    void initialize() {
        initDatabase(context);
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(Content.class);
        }
    }
}
