/*
 * A section header row with a title, a subtitle and an optional action label, each set to GONE
 * when it has no text so it takes no space. The three constructors chain into the last one, which
 * inflates the layout into this view, looks up the three text views and fills them from the XML
 * attributes; afterwards the public setters change them one at a time. Showing or hiding the
 * action label also switches the background of the whole header.
 */
package com.talviren.radio.franceinter.android.ui.view.dynamicblock;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.talviren.radio.franceinter.android.R;

public class DynamicBlockSectionHeaderView extends RelativeLayout {

    // <editor-fold desc="Properties">

    private final TextView titleTextView;

    private final TextView subTitleTextView;

    private final TextView actionLabelTextView;

    // </editor-fold>

    public DynamicBlockSectionHeaderView(final Context context) {
        this(context, null);
    }

    public DynamicBlockSectionHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicBlockSectionHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dynamic_block_section_header, this);
        // Set after inflating, this makes the header span its parent's width and be only as tall
        // as its content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        titleTextView = findViewById(R.id.section_header_view_title);
        subTitleTextView = findViewById(R.id.section_header_view_subtitle);
        actionLabelTextView = findViewById(R.id.section_header_view_action);

        // Attrs: index 2 is the title, 1 the subtitle, 0 the action label
        final TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DynamicBlockSectionHeaderView, 0, 0);
        try {
            setTitle(arr.getString(2));
            setSubTitle(arr.getString(1));
            setActionLabel(arr.getString(0));
        } finally {
            // recycle runs in finally so the TypedArray is released even if a setter throws; an
            // attribute left out of the XML comes back as null and hides its text view.
            arr.recycle();
        }
    }

    /**
     * Zero is the no-resource value, so setTitle(0) hides the title instead of looking up a
     * string.
     */
    public void setTitle(@StringRes final int text) {
        if (text != 0) {
            titleTextView.setText(text);
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for zero-length text, so either one hides the title.
     */
    public void setTitle(final String text) {
        if (!TextUtils.isEmpty(text)) {
            titleTextView.setText(text);
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }
    }

    public void setSubTitle(@StringRes final int text) {
        if (text != 0) {
            subTitleTextView.setText(text);
            subTitleTextView.setVisibility(VISIBLE);
        } else {
            subTitleTextView.setVisibility(GONE);
        }
    }

    public void setSubTitle(final String text) {
        if (!TextUtils.isEmpty(text)) {
            subTitleTextView.setText(text);
            subTitleTextView.setVisibility(VISIBLE);
        } else {
            subTitleTextView.setVisibility(GONE);
        }
    }

    public void setActionLabel(@StringRes final int text) {
        if (text != 0) {
            // Resolves the resource here and hands over to the String version, so the background
            // and click styling is decided in one place.
            setActionLabel(getContext().getString(text));
        } else {
            setActionLabel(null);
        }
    }

    public void setActionLabel(final String text) {
        if (!TextUtils.isEmpty(text)) {
            actionLabelTextView.setText(text);
            actionLabelTextView.setVisibility(VISIBLE);

            // Style
            final TypedArray outValue = getContext().obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            setBackgroundResource(outValue.getResourceId(0, 0));
            setClickable(true);

            outValue.recycle();
        } else {
            actionLabelTextView.setVisibility(GONE);

            // Style
            setBackground(null);
            setClickable(true);
        }
    }

}
