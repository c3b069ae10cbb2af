package unnamed;

import android.view.View;

/**
 * A screen or component whose views can be looked up by id (activities and the generated
 * fragments, which answer from their root view).
 */
public interface ViewFinder {

    /**
     * Generic like Activity.findViewById, so that activities answer with their own method; the
     * fragments' plain View form implements it too.
     */
    <T extends View> T findViewById(int id);
}
