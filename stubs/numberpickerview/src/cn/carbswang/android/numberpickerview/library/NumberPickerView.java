// Stand-in for the NumberPickerView widget library (not served by any registry): a wheel picker
// built on the platform NumberPicker, with only the members the app calls.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

public class NumberPickerView extends NumberPicker {

    /** Told of each value change while the wheel moves. */
    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The MarkdownView library keeps this listener apart from setOnValueChangedListener. This stub
     * installs it as the platform picker's only OnValueChangeListener, so setting either listener
     * replaces the other.
     */
    public void setOnValueChangeListenerInScrolling(final OnValueChangeListenerInScrolling listener) {
        if (listener == null) {
            setOnValueChangedListener(null);
            return;
        }
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChangeInScrolling(NumberPickerView.this, oldVal, newVal);
            }
        });
    }

    /** Sets the typeface of the picker's value texts. */
    public void setContentTextTypeface(Typeface typeface) {
        // The platform NumberPicker draws the wheel's values with its own paint, so only its child
        // text views receive this typeface here. The library applies the typeface to every value
        // it draws.
        applyTypeface(this, typeface);
    }

    private static void applyTypeface(ViewGroup group, Typeface typeface) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                applyTypeface((ViewGroup) child, typeface);
            }
        }
    }
}
