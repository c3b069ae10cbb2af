/*
 * RelativeLayout that holds a checked flag and exposes it as the android state_checked drawable
 * state, so selector backgrounds and drawables can reflect it.
 */
package fr.talviren.franceinfo.presentation.activities.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableLayout extends RelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    private boolean checked;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Refreshes only on a real change; refreshDrawableState makes the framework call
        // onCreateDrawableState again.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {

        // Asks for one extra slot, which mergeDrawableStates fills with state_checked when the
        // flag is set.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

}
