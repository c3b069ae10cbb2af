/*
 * Shows an error panel with an icon, a message and a retry button, in one of two layouts inflated
 * from view_error: a normal one and a small one. The size is read once from the ErrorView styled
 * attribute in the constructor. After that, setError fills only the matching layout with the icon
 * and message of an ErrorViewType and hides the other. The shown type is kept so that
 * onSaveInstanceState can store its name in a Bundle and onRestoreInstanceState can show it again
 * after the view is recreated.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.talviren.radio.franceinter.android.R;

public class ErrorView extends FrameLayout {

    /**
     * Bundle keys under which the parent's state and the error type are saved side by side.
     */
    private static final String STATE_SUPER = "STATE_SUPER";
    private static final String STATE_ERROR_TYPE = "STATE_ERROR_TYPE";

    private final View normalLayout;
    private final ImageView normalIconImageView;
    private final TextView normalMessageTextView;
    private final Button normalRetryButton;
    private final View smallLayout;
    private final ImageView smallIconImageView;
    private final TextView smallMessageTextView;
    private final Button smallRetryButton;

    /**
     * Fixed at construction from XML and not part of the saved state, so it always comes from the
     * layout attributes.
     */
    private ErrorViewIconSizeType iconSizeType;

    /**
     * Set only by setError; never null after construction, because the constructor shows DEFAULT.
     */
    private ErrorViewType currentErrorViewType;

    /**
     * Each constant pairs an icon for the normal layout, an icon for the small layout and one
     * message string shared by both.
     */
    public enum ErrorViewType {
        DEFAULT(R.drawable.ic_error, R.drawable.ic_error_small, R.string.error_message_default),
        NO_NETWORK(R.drawable.ic_no_connection, R.drawable.ic_no_connection_small, R.string.error_message_no_network);

        private final int iconNormalRes;
        private final int iconSmallRes;
        @StringRes
        private final int messageRes;

        ErrorViewType(final int iconNormalRes, final int iconSmallRes, @StringRes final int messageRes) {
            this.iconNormalRes = iconNormalRes;
            this.iconSmallRes = iconSmallRes;
            this.messageRes = messageRes;
        }
    }

    private enum ErrorViewIconSizeType {
        SMALL,
        NORMAL,
    }

    public ErrorView(final Context context) {
        this(context, null);
    }

    public ErrorView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this FrameLayout itself, so the findViewById calls below find the inflated
        // children.
        inflate(context, R.layout.view_error, this);

        normalLayout = findViewById(R.id.view_error_layout_normal);
        normalIconImageView = findViewById(R.id.view_error_icon_normal);
        normalMessageTextView = findViewById(R.id.view_error_message_normal);
        normalRetryButton = findViewById(R.id.view_error_retry_normal);

        smallLayout = findViewById(R.id.view_error_layout_small);
        smallIconImageView = findViewById(R.id.view_error_icon_small);
        smallMessageTextView = findViewById(R.id.view_error_message_small);
        smallRetryButton = findViewById(R.id.view_error_retry_small);

        final TypedArray params = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ErrorView,
                0, 0
        );

        try {
            // Attribute index 0 is used as the enum ordinal: 0 selects SMALL, 1 selects NORMAL,
            // and a missing attribute defaults to 1. A value outside 0..1 throws
            // ArrayIndexOutOfBoundsException, and the finally block still recycles the array.
            iconSizeType = ErrorViewIconSizeType.values()[params.getInteger(0, 1)];
        } finally {
            params.recycle();
        }

        // Makes sure a message is on screen and currentErrorViewType is set before any caller
        // touches the view.
        setError(ErrorViewType.DEFAULT);
    }

    public void setError(final ErrorViewType errorViewType) {
        // A null type leaves both the display and the remembered type unchanged.
        if (errorViewType == null) {
            return;
        }
        currentErrorViewType = errorViewType;
        if (iconSizeType == ErrorViewIconSizeType.NORMAL) {
            normalLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden layout in FrameLayout's measurement, so
            // the view's size does not depend on which layout is showing.
            smallLayout.setVisibility(View.INVISIBLE);
            normalIconImageView.setImageResource(errorViewType.iconNormalRes);
            normalMessageTextView.setText(errorViewType.messageRes);
        } else {
            smallLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.INVISIBLE);
            smallIconImageView.setImageResource(errorViewType.iconSmallRes);
            smallMessageTextView.setText(errorViewType.messageRes);
        }
    }

    public void setOnRetryClickListener(final OnClickListener onClickListener) {
        // The listener goes on both buttons, so retry works whichever layout the size type shows.
        normalRetryButton.setOnClickListener(onClickListener);
        smallRetryButton.setOnClickListener(onClickListener);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // Only the Bundle built by onSaveInstanceState is unpacked; any other Parcelable goes
        // straight to the parent.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            final SavedState savedState = bundle.getParcelable(STATE_ERROR_TYPE);
            if (savedState != null) {
                // valueOf throws IllegalArgumentException if the stored name matches no constant.
                setError(ErrorViewType.valueOf(savedState.errorViewType));
            }
            // Hands the parent back the state it saved under STATE_SUPER.
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // The parent's state is nested in the Bundle rather than extended, so
        // onRestoreInstanceState must unwrap it before calling super.
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        if (currentErrorViewType != null) {
            bundle.putParcelable(STATE_ERROR_TYPE, new SavedState(currentErrorViewType.name()));
        }
        return bundle;
    }

    /**
     * Parcelable wrapper holding only the enum name; CREATOR lets the Bundle rebuild it when the
     * state is read back.
     */
    private static class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
        private final String errorViewType;

        SavedState(final String errorViewType) {
            this.errorViewType = errorViewType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // This single string is the entire parcel, so the Parcel constructor must read exactly
            // one string.
            dest.writeString(errorViewType);
        }

        protected SavedState(final Parcel in) {
            this.errorViewType = in.readString();
        }

    }
}
