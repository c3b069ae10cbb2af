/*
 * Shows one external recommendation as a clickable card with thumbnail, title and source name, and
 * opens its link in a custom tab on click. setRecommendation binds or clears the card. The single
 * click listener reads the recommendation field at click time, so it sees the last one set.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Outbrain;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class OutbrainExternalRecommendationView extends ConstraintLayout {

    private static final String LOG_TAG = "OutbrainExternalRecommendationView";

    @Inject public Picasso picasso;

    private OBRecommendation recommendation;

    private ImageView previewImageView;
    private TextView titleTextView;
    private TextView announcerTextView;

    /**
     * Either null case logs a warning and returns without opening anything.
     */
    private final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (recommendation == null) {
                Log.w(LOG_TAG, "Could not get recommendation");
                return;
            }

            final String url = Outbrain.getUrl(recommendation);
            if (url == null) {
                Log.w(LOG_TAG, "Could not get url for recommendation");
                return;
            }

            ExternalIntentUtils.openCustomTab(getContext(), url);
        }
    };

    public OutbrainExternalRecommendationView(Context context) {
        this(context, null);
    }

    public OutbrainExternalRecommendationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutbrainExternalRecommendationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ((InterApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);

        inflate(getContext(), R.layout.view_outbrain_external_recommendation, this);
        findViews(this);
    }

    public void setRecommendation(OBRecommendation recommendation) {
        this.recommendation = recommendation;

        // Null hides the card with GONE and removes the click listener. The child views keep their
        // previous content.
        if (recommendation == null) {
            setVisibility(View.GONE);
            setOnClickListener(null);
            return;
        }

        setVisibility(View.VISIBLE);

        // Requires getThumbnail() to return non-null, or this line throws a NullPointerException.
        picasso.load(recommendation.getThumbnail().getUrl())
                .into(previewImageView);

        titleTextView.setText(recommendation.getContent());
        announcerTextView.setText(recommendation.getSourceName());

        setOnClickListener(onClickListener);

        // Resolves the theme's selectableItemBackground to a resource id so the card shows the
        // platform press feedback. Background and padding are reapplied on every non-null call.
        final TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);

        final int padding = (int) getResources().getDimension(R.dimen.common_card_padding_small);
        setPadding(padding, padding, padding, padding);
    }

    private void findViews(View view) {
        previewImageView = view.findViewById(R.id.outbrain_external_recommendation_preview);
        titleTextView = view.findViewById(R.id.outbrain_external_recommendation_title);
        announcerTextView = view.findViewById(R.id.outbrain_external_recommendation_announcer);
    }

}
