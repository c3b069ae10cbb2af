/*
 * Builds a header row with a title and an optional action label, both created from a layout and
 * set from attributes or through the setters. Showing an action label gives the whole row the
 * theme's selectable background; hiding it removes the background.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.outbrain.OBSDK.Viewability.OBTextView;
import com.talviren.radio.franceinter.android.R;

public class SectionHeaderView extends RelativeLayout {

    private final OBTextView titleTextView;
    private final OBTextView actionLabelTextView;

    public SectionHeaderView(final Context context) {
        this(context, null);
    }

    public SectionHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionHeaderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_section_header, this);

        // The row is given full width and wraps its height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The children are taken by position: the first is the title and the second is the action
        // label, so the layout must keep that order.
        titleTextView = (OBTextView) getChildAt(0);
        actionLabelTextView = (OBTextView) getChildAt(1);

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SectionHeaderView, 0, 0);

        try {
            // A missing attribute gives null, so the matching view starts INVISIBLE.
            setTitle(typedArray.getString(R.styleable.SectionHeaderView_title));
            setActionLabel(typedArray.getString(R.styleable.SectionHeaderView_action));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Id 0 hides the title with INVISIBLE, which keeps its space in the row.
     */
    public void setTitle(@StringRes final int resId) {
        if (resId != 0) {
            titleTextView.setText(resId);
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(INVISIBLE);
        }
    }

    public void setTitle(final String title) {
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Delegates to the string version; id 0 becomes null, which hides the label.
     */
    public void setActionLabel(@StringRes final int resId) {
        if (resId != 0) {
            setActionLabel(getContext().getString(resId));
        } else {
            setActionLabel((String) null);
        }
    }

    public void setActionLabel(final String actionLabel) {
        if (!TextUtils.isEmpty(actionLabel)) {
            actionLabelTextView.setText(actionLabel);
            actionLabelTextView.setVisibility(VISIBLE);

            // Resolves the theme's selectable item background; if the attribute is missing, the
            // resource id is 0.
            final TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            setBackgroundResource(typedArray.getResourceId(0, 0));
            setClickable(true);
            typedArray.recycle();
        } else {
            // Hides the label but keeps its space, and removes the row background.
            actionLabelTextView.setVisibility(INVISIBLE);

            setBackground(null);
            setClickable(true);
        }
    }
}
