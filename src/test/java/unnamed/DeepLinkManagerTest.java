/*
 * Each call of read reuses the one DeepLinkManager instance, so a getInstance() right after a read
 * sees that read's result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Deep links: the target comes from the host, the ids from the path and the query.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

    private DeepLinkManager read(String uri) {
        DeepLinkManager manager = DeepLinkManager.getInstance();
        manager.handleIntent(ApplicationProvider.getApplicationContext(),
                new Intent(Intent.ACTION_VIEW, uri == null ? null : Uri.parse(uri)));
        return manager;
    }

    @Test
    public void contentLinkNamesCategoryAndContent() {
        // Host content, then two path segments: the first is the category id, the second the
        // content.
        DeepLinkManager link = read("infoapp://content/12/345");
        assertEquals(DeepLinkManager.Scheme.CONTENT, link.scheme);
        assertEquals("12", link.categoryId);
        assertEquals("345", link.content);
        assertEquals(DeepLinkManager.LinkType.CONTENT, link.linkType);
        assertFalse(link.consumed);
    }

    @Test
    public void queryOverridesPathAndUnknownHostsAreNoLink() {
        DeepLinkManager link = read("infoapp://videos/v1?videoId=v2");
        assertEquals(DeepLinkManager.Scheme.VIDEOS, link.scheme);
        // The path gives v1 but the videoId query parameter gives v2, and v2 wins.
        assertEquals("v2", link.videoId);

        assertEquals(DeepLinkManager.Scheme.SETTINGS, read("infoapp://reglages").scheme);
        assertEquals(DeepLinkManager.LinkType.SCREEN, DeepLinkManager.getInstance().linkType);
        // A host that is not known gives NO_SCHEME, while no uri at all gives null.
        assertEquals(DeepLinkManager.Scheme.NO_SCHEME, read("infoapp://ailleurs/1").scheme);
        assertNull(read(null).scheme);
    }
}
