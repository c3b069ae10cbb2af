/*
 * Drives ProgramListAdapter's filter with a category query, a title query, a category that matches
 * nothing, and null, checking the results and the listener calls. android.widget.Filter works off
 * the calling thread and delivers its result through the main looper, so filter() waits for the
 * completion callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The programme list's filter: by category, by title text, or none; the listener hears whether
 * the result is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramListAdapterTest {

    private static ProgramDetailDto program(String title, String... categories) {
        // Only the title and the categories matter here; the other constructor arguments are left
        // null and false.
        ProgramDetailDto program = new ProgramDetailDto(title, null, null, false);
        program.setCategories(Arrays.asList(categories));
        return program;
    }

    private static void filter(ProgramListAdapter adapter, String text) throws InterruptedException {
        // A one-element array, so that the anonymous listener can set it; a local boolean would
        // have to be final and could not be assigned.
        final boolean[] done = { false };
        adapter.getFilter().filter(text, new android.widget.Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                done[0] = true;
            }
        });
        // At most 200 rounds of 10 ms, about two seconds, each idling the main looper, where the
        // result and the listener call arrive.
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void filterKeepsTheCategoryOrTheTitleText() throws Exception {
        final List<String> outcome = new ArrayList<String>();
        ProgramListAdapter adapter = new ProgramListAdapter(ApplicationProvider.getApplicationContext());
        adapter.setProgramSelectionListener(new ProgramListAdapter.ProgramSelectionListener() {
            @Override
            public void onEmpty() {
                outcome.add("empty");
            }

            @Override
            public void onNotEmpty() {
                outcome.add("not empty");
            }
        });
        adapter.setPrograms(Arrays.asList(program("Le journal", "10", "11"), program("L'invité culture", "12")));

        // category|| followed by an id keeps the programmes listing that id: 12 matches only the
        // second one.
        filter(adapter, "category||12");
        assertEquals(1, adapter.getCount());
        assertEquals("L'invité culture", adapter.getProgram(0).getTitle());

        // Upper-case text still finds Le journal, so the title match ignores case.
        filter(adapter, "JOURNAL");
        assertEquals("Le journal", adapter.getProgram(0).getTitle());

        filter(adapter, "category||99");
        assertEquals(0, adapter.getCount());

        filter(adapter, null);
        assertEquals(2, adapter.getCount());
        // One listener call per filter, in order; only the query for category 99 is empty.
        assertEquals(Arrays.asList("not empty", "not empty", "empty", "not empty"), outcome);
    }
}
