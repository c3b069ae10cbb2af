/*
 * Shows up to two recommendations in a layout whose children are cast to
 * OutbrainInternalRecommendationView, and stays hidden until setRecommendations receives a
 * non-empty list. Each filled child receives its recommendation and any remaining children are set
 * GONE, with no placeholder cell. The current list survives state saving: onSaveInstanceState
 * packs the superclass state and a SavedState parcelable into a Bundle, and onRestoreInstanceState
 * reapplies the saved list before handing the inner state back to the superclass.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.talviren.radio.franceinter.android.R;

import java.util.ArrayList;

public class OutbrainInternalView extends RelativeLayout {

    private static final String LOG_TAG = OutbrainInternalView.class.getSimpleName();
    /**
     * Upper bound on children filled; the loop also stops at the list size and at the layout's
     * child count.
     */
    private static final int RECOMMENDATIONS_COUNT_MAX = 2;
    private static final String STATE_RECOMMENDATIONS = "STATE_RECOMMENDATIONS";
    private static final String STATE_SUPER = "STATE_SUPER";

    /**
     * Any ViewGroup works, but each child the loop reaches must be an
     * OutbrainInternalRecommendationView or the cast throws.
     */
    private ViewGroup recommendationsLayout;
    private ArrayList<OBRecommendation> recommendations;

    public OutbrainInternalView(Context context) {
        this(context, null);
    }

    public OutbrainInternalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutbrainInternalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle built by onSaveInstanceState is unpacked; other state goes straight to the
        // superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            SavedState savedState = bundle.getParcelable(STATE_RECOMMENDATIONS);
            if (savedState != null) {
                setRecommendations(savedState.recommendations);
            }
            // Swap in the superclass's own saved state so it receives what it produced.
            state = bundle.getParcelable(STATE_SUPER);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        // Saves whatever list was last set, including null.
        bundle.putParcelable(STATE_RECOMMENDATIONS, new SavedState(recommendations));

        return bundle;
    }

    /**
     * Example with 1 recommendation and 2 children: child 0 is filled, i ends at 1, and child 1 is
     * set GONE. With 3 recommendations and 2 children both are filled and nothing is hidden.
     */
    public void setRecommendations(ArrayList<OBRecommendation> recommendations) {
        this.recommendations = recommendations;

        // Null and empty are treated alike: the whole view is hidden and its children are left as
        // they were.
        if (recommendations == null || recommendations.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        int i = 0;
        for (; i < RECOMMENDATIONS_COUNT_MAX
                && i < recommendations.size()
                && i < recommendationsLayout.getChildCount(); i++) {
            OBRecommendation recommendation = recommendations.get(i);
            OutbrainInternalRecommendationView recommendationView =
                    (OutbrainInternalRecommendationView) recommendationsLayout.getChildAt(i);
            recommendationView.setRecommendation(recommendation);
        }
        // Leftover children are removed from layout so no empty cards take space.
        for (; i < recommendationsLayout.getChildCount(); i++) {
            recommendationsLayout.getChildAt(i).setVisibility(GONE);
        }
    }

    private void init() {
        // Inflation attaches the layout under this view, so findViews must come after it.
        inflate(getContext(), R.layout.view_outbrain_internal, this);
        findViews(this);
        setVisibility(GONE);
    }

    private void findViews(View view) {
        recommendationsLayout = view.findViewById(R.id.outbrain_internal_grid);
    }

    /**
     * Carries the recommendation list through a Parcel for the Bundle built in
     * onSaveInstanceState.
     */
    private static class SavedState implements Parcelable {

        private final ArrayList<OBRecommendation> recommendations;

        private SavedState(ArrayList<OBRecommendation> recommendations) {
            this.recommendations = recommendations;
        }

        private SavedState(Parcel in) {
            recommendations = new ArrayList<>();
            // The class loader lets the parcel recreate OBRecommendation objects.
            in.readList(recommendations, OBRecommendation.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(recommendations);
        }

        /**
         * Required by the Parcelable contract so Bundle.getParcelable can rebuild a SavedState.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
