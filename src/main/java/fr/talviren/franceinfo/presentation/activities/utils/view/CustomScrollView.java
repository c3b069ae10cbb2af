/*
 * ScrollView that keeps the standard constructors and scrolling and changes only how it reacts
 * when a descendant gains focus.
 */
package fr.talviren.franceinfo.presentation.activities.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    //ignores focus requests from webviews so the scroll view does not scroll to them
    @Override
    public void requestChildFocus(View child, View focused) {
        // The test is on the focused view itself, not the direct child, so a WebView nested deep
        // inside a child layout is still filtered, as are WebView subclasses.
        if (!(focused instanceof WebView)){
            super.requestChildFocus(child, focused);
        }
    }
}
