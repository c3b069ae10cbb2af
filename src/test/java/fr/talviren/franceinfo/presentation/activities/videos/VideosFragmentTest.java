/*
 * fixEncoding leaves the apostrophe, œ and € as they are. cleanText turns each double quote into a
 * space, which leaves two spaces around cœur, and turns each sequence Ã© back into é.
 */
package fr.talviren.franceinfo.presentation.activities.videos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video titles' cleaning: characters outside ISO-8859-1 are kept as they are. */
@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {

    @Test
    public void aTitleKeepsItsCharactersOutsideLatin1() {
        assertEquals("L’œuvre du jour, 5 €", VideosFragment.fixEncoding("L’œuvre du jour, 5 €"));
        assertEquals("Le  cœur  du sujet", VideosFragment.cleanText("Le \"cœur\" du sujet"));
        assertEquals("Un été", VideosFragment.cleanText("Un Ã©tÃ©"));
    }
}
