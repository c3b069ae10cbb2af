/*
 * Shows up to six recommendations in a grid whose children are cast to
 * OutbrainExternalRecommendationView, and stays hidden until setRecommendations receives a
 * non-empty list. Each filled cell gets its recommendation; when an odd number are shown, the next
 * cell is made invisible rather than gone, and later cells are removed from layout. The current
 * list survives state saving: onSaveInstanceState packs the superclass state and a SavedState
 * parcelable into a Bundle, and onRestoreInstanceState unpacks both, reapplying the list before
 * passing the inner state to the superclass. Clicking the logo opens an external page in a custom
 * tab.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.gridlayout.widget.GridLayout;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils;

import java.util.ArrayList;

public class OutbrainExternalView extends RelativeLayout {

    private static final String LOG_TAG = OutbrainExternalView.class.getSimpleName();
    /**
     * Upper bound on cells filled; the loop also stops at the list size and at the grid's child
     * count, whichever comes first.
     */
    private static final int RECOMMENDATIONS_COUNT_MAX = 6;
    /**
     * Bundle keys shared by save and restore; changing one side alone would make restore find
     * nothing.
     */
    private static final String STATE_RECOMMENDATIONS = "STATE_RECOMMENDATIONS";
    private static final String STATE_SUPER = "STATE_SUPER";

    private GridLayout recommendationsGrid;
    private View outbrainLogoView;
    /**
     * Last list handed to setRecommendations, possibly null or empty; this is what gets saved.
     */
    private ArrayList<OBRecommendation> recommendations;

    public OutbrainExternalView(Context context) {
        this(context, null);
    }

    public OutbrainExternalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutbrainExternalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle built by onSaveInstanceState is unpacked; any other state goes straight to
        // the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            SavedState savedState = bundle.getParcelable(STATE_RECOMMENDATIONS);
            if (savedState != null) {
                setRecommendations(savedState.recommendations);
            }
            // Swap in the superclass's own saved state so it receives what it produced, not the
            // wrapping Bundle.
            state = bundle.getParcelable(STATE_SUPER);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        bundle.putParcelable(STATE_RECOMMENDATIONS, new SavedState(recommendations));

        return bundle;
    }

    /**
     * Example with 3 recommendations and 6 grid children: cells 0 to 2 are filled, i ends at 3,
     * which is odd, so cell 3 becomes INVISIBLE, i becomes 4, and cells 4 and 5 are set GONE. With
     * 4 recommendations cells 4 and 5 are simply GONE.
     */
    public void setRecommendations(ArrayList<OBRecommendation> recommendations) {
        this.recommendations = recommendations;

        // Null and empty are treated alike: the whole view is hidden and the grid children are
        // left as they were.
        if (recommendations == null || recommendations.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        int i = 0;
        for (; i < RECOMMENDATIONS_COUNT_MAX
                && i < recommendations.size()
                && i < recommendationsGrid.getChildCount(); i++) {
            OBRecommendation recommendation = recommendations.get(i);
            OutbrainExternalRecommendationView recommendationView =
                    (OutbrainExternalRecommendationView) recommendationsGrid.getChildAt(i);
            recommendationView.setRecommendation(recommendation);
        }
        if (i < recommendationsGrid.getChildCount()
                && i % 2 == 1) {
            //if not enough recommendation to fill a line of
            // the grid layout, fill with an invisible item
            // in order to keep the grid layout (layout weight)
            recommendationsGrid.getChildAt(i).setVisibility(INVISIBLE);
            i++;
        }
        for (; i < recommendationsGrid.getChildCount(); i++) {
            recommendationsGrid.getChildAt(i).setVisibility(GONE);
        }
    }

    private void init() {
        // Inflation attaches the layout under this view, so findViews must come after it.
        inflate(getContext(), R.layout.view_outbrain_external, this);
        findViews(this);
        outbrainLogoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ExternalIntentUtils.openCustomTab(getContext(), "http://www.outbrain.com/what-is/default/en-mobile");
            }
        });

        // Hidden from construction until data arrives.
        setVisibility(GONE);
    }

    private void findViews(View view) {
        recommendationsGrid = view.findViewById(R.id.outbrain_external_grid);
        outbrainLogoView = view.findViewById(R.id.outbrain_external_logo);
    }

    /**
     * Carries the recommendation list through a Parcel; Parcel.writeList writes each element by
     * value, so OBRecommendation must be a type Parcel can write.
     */
    private static class SavedState implements Parcelable {

        private final ArrayList<OBRecommendation> recommendations;

        private SavedState(ArrayList<OBRecommendation> recommendations) {
            this.recommendations = recommendations;
        }

        private SavedState(Parcel in) {
            recommendations = new ArrayList<>();
            // The class loader lets the parcel recreate OBRecommendation objects, which the
            // default loader may not see.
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
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
