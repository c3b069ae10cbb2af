/*
 * Stand-in for the old support library's appcompat-v7 (android.support.v7): appcompat-v7 is
 * served, but its resources cannot share one resource table with AndroidX appcompat's (attributes
 * of the same names with other formats), so the few classes the second program uses stand here,
 * on the framework's own action bar and widgets. Only the members the program calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;

/** A button whose background tint is the framework's. */
public class AppCompatButton extends Button {

    public AppCompatButton(Context context) {
        super(context);
    }

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        setBackgroundTintList(tint);
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        setBackgroundTintMode(tintMode);
    }
}
