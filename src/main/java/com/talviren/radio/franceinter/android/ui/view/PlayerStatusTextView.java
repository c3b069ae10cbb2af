/*
 * A compact player label that shows a status text and, for LIVE, a leading dot, over a
 * theme-driven background. The constructors funnel into init, which reads optional XML attributes
 * into the fields and then applies them through the public setters. Those setters share the
 * fields, so changing one re-applies whatever depends on it. The background is layered:
 * transparent when hidden, else the supplied drawable, else the theme's color.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talviren.radio.franceinter.android.R;

public class PlayerStatusTextView extends AppCompatTextView {

    private Status status = Status.LIVE;

    private boolean showText;

    private boolean showBackground;

    /**
     * Kept even while the background is hidden, so setShowBackground(true) can restore it; null
     * means the theme color is used.
     */
    private Drawable backgroundDrawable;

    private Theme theme = Theme.WHITE;

    public PlayerStatusTextView(Context context) {
        this(context, null);
    }

    public PlayerStatusTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerStatusTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Maps the pstv_theme integer: 0 gives WHITE, 1 gives BLACK, and any other value, such as 2 or
     * 7, gives RED.
     */
    private Theme getThemeByAttribute(int attrValue) {
        switch (attrValue) {
            case 0:

                return Theme.WHITE;
            case 1:


                return Theme.BLACK;
            default:

                return Theme.RED;
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Only read when inflated from XML; with no attributes the field defaults are applied
            // as they are.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PlayerStatusTextView, 0, 0);
            try {
                showText = typedArray.getBoolean(R.styleable.PlayerStatusTextView_pstv_showText, true);
                backgroundDrawable = typedArray.getDrawable(R.styleable.PlayerStatusTextView_pstv_background);
                showBackground = typedArray.getBoolean(R.styleable.PlayerStatusTextView_pstv_showBackground, true);
                theme = getThemeByAttribute(typedArray.getInt(R.styleable.PlayerStatusTextView_pstv_theme, 0));

                // 1, 2 and 3 map to TIME_SHIFT, AOD and NEXT; 0 or any other value gives LIVE, so
                // COMING_SOON cannot be chosen from XML.
                int statusIndex = typedArray.getInt(R.styleable.PlayerStatusTextView_pstv_status, 0);
                switch (statusIndex) {
                    case 1:
                        status = Status.TIME_SHIFT;
                        break;
                    case 2:
                        status = Status.AOD;
                        break;
                    case 3:
                        status = Status.NEXT;
                        break;
                    default:
                        status = Status.LIVE;
                        break;
                }
            } finally {
                // Recycled in finally so the array is released even if a getter throws.
                typedArray.recycle();
            }
        }


        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.player_status_text_padding_horizontal);
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.player_status_text_padding_vertical);

        // Font padding is off so the dimension-based vertical padding is the only space above and
        // below the text.
        setIncludeFontPadding(false);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setShowText(showText);
        setBackground(backgroundDrawable);
        setShowBackground(showBackground);
        setTheme(theme);
        setStatusDisplay(status, theme);
    }

    /**
     * LIVE, and the default branch, gets a dot with padding: white on the RED theme and red on
     * WHITE or BLACK. The other statuses clear every compound drawable and the padding, so a dot
     * left from an earlier LIVE state disappears.
     */
    private void setStatusDisplay(Status status, Theme theme) {
        this.status = status;
        setText(status.getTextResource());

        switch (status) {
            case TIME_SHIFT:
            case AOD:
            case NEXT:
            case COMING_SOON:
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                setCompoundDrawablePadding(0);
                break;
            case LIVE:
            default:
                int drawableId = theme == Theme.RED ? R.drawable.dot_white : R.drawable.dot_red;
                setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
                setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.player_status_text_compound_drawable_padding));
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Stored before the visibility check, so a drawable passed while hidden still shows once
        // the background is turned on.
        this.backgroundDrawable = background;
        if (!showBackground) {
            super.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            return;
        }

        if (background == null) {
            // getBackgroundColor holds a color resource id, so it is resolved here; for BLACK that
            // is grey_900.
            super.setBackgroundColor(ContextCompat.getColor(getContext(), theme.getBackgroundColor()));
        } else {
            super.setBackground(background);
        }
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
        // Re-runs setBackground with the stored drawable so the new flag takes effect at once.
        setBackground(backgroundDrawable);
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        if (showText) {
            setText(status.getTextResource());
        } else {
            setText("");
        }
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        // Re-applies the background so a null drawable picks up the new theme's color.
        setShowBackground(showBackground);

        // Below API 23 the Context overload of setTextAppearance is used; from 23 the
        // single-argument form is used.
        if (Build.VERSION.SDK_INT < 23) {
            setTextAppearance(getContext(), theme.getStyle());
        } else {
            setTextAppearance(theme.getStyle());
        }
    }

    public enum Status {


        LIVE(R.string.player_status_live),


        TIME_SHIFT(R.string.player_status_time_shift),


        AOD(R.string.player_status_aod),

        NEXT(R.string.player_status_next),

        COMING_SOON(R.string.player_status_coming_soon);

        private final int textResource;

        Status(int textResource) {
            this.textResource = textResource;
        }

        public int getTextResource() {
            return textResource;
        }
    }

    public enum Theme {
        WHITE(R.color.white, R.style.AppTheme_PlayerStatusTextView_Light),
        BLACK(R.color.grey_900, R.style.AppTheme_PlayerStatusTextView_Dark),
        RED(R.color.redFranceInter, R.style.AppTheme_PlayerStatusTextView_Red);

        private final int backgroundColor;
        private final int style;

        Theme(int backgroundColor, int style) {
            this.backgroundColor = backgroundColor;
            this.style = style;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getStyle() {
            return style;
        }
    }
}
