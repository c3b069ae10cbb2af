package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Sets the text of a child view found by id, when there is one.
 */
public final class TextHelper {

    private TextHelper() {
    }

    public static void setText(View parent, int id, CharSequence text) {
        View view = parent.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
