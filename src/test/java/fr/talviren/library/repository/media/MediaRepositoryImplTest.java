/*
 * Checks, on Robolectric's application context, that deleting the media of one broadcast through
 * the media repository also removes the content rows stored under that media. A broadcast, a media
 * linked to it and a content linked to that media are inserted, then the media are deleted by
 * broadcast identifier, and looking the content up by its id must give null.
 */
package fr.talviren.library.repository.media;

import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.repository.broadcast.BroadcastRepositoryImpl_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The media rows of the program's database, with the contents stored under them.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRepositoryImplTest {

    @Test
    public void deletingABroadcastsMediaDeletesItsContents() {
        Context context = ApplicationProvider.getApplicationContext();
        BroadcastDetail broadcast = new BroadcastDetail();
        broadcast.setIdentifiant(7001L);
        BroadcastRepositoryImpl_.getInstance_(context).insert(broadcast);
        Media media = new Media();
        media.setBroadcastDetail(broadcast);
        MediaRepositoryImpl_.getInstance_(context).insert(media);
        Content content = new Content();
        content.setMedia(media);
        ContentRepositoryImpl_.getInstance_(context).insert(content);

        // The broadcast is named by its identifier as text: the long 7001 set above is passed as
        // "7001".
        MediaRepositoryImpl_.getInstance_(context).deleteAllFromBroadcast("7001");

        assertNull(ContentRepositoryImpl_.getInstance_(context).findById(content.getId()));
    }
}
