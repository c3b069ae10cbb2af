/*
 * Displays one recommendation as a clickable card with its title, an optional publish date and an
 * optional thumbnail loaded through Picasso. Clicking posts a LoadAppLinkEvent carrying the URL
 * that Outbrain.getUrl returns for the current recommendation on the injected EventBus. The
 * constructor injects eventBus and picasso from the application component before anything else, so
 * the context's application must be an InterApplication. The card is hidden until
 * setRecommendation gets a non-null value.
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
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.MainNavigationManager;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OutbrainInternalRecommendationView extends ConstraintLayout {

    private static final String LOG_TAG = OutbrainInternalRecommendationView.class.getSimpleName();

    /**
     * Day, full month name and four-digit year, rendered in the device's default locale.
     */
    private final static String DATE_FORMAT = "dd MMMM yyyy";

    @Inject
    public EventBus eventBus;
    @Inject
    public Picasso picasso;

    private TextView titleTextView;
    private TextView dateTextView;
    private ImageView photoImageView;
    private OBRecommendation recommendation;

    /**
     * Reads the recommendation field at click time, so it always acts on the latest value; a
     * missing recommendation or URL is logged and the click does nothing.
     */
    private final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (recommendation == null) {
                Log.w(LOG_TAG, "Could not get recommendation");
                return;
            }

            String url = Outbrain.getUrl(recommendation);
            if (url == null) {
                Log.w(LOG_TAG, "Could not get url for recommendation");
                return;
            }

            eventBus.post(new MainNavigationManager.LoadAppLinkEvent(url));
        }
    };

    public OutbrainInternalRecommendationView(Context context) {
        this(context, null);
    }

    public OutbrainInternalRecommendationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutbrainInternalRecommendationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((InterApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        inflate(getContext(), R.layout.view_outbrain_internal_recommendation, this);
        findViews(this);
        setVisibility(GONE);
    }

    public void setRecommendation(OBRecommendation recommendation) {
        this.recommendation = recommendation;
        // Removing the listener keeps a hidden card from reacting to clicks on a previous
        // recommendation.
        if (recommendation == null) {
            setVisibility(GONE);
            setOnClickListener(null);
            return;
        }
        setVisibility(VISIBLE);

        titleTextView.setText(recommendation.getContent());
        if (recommendation.getPublishDate() != null) {
            // A new formatter per call, since SimpleDateFormat is not safe to share across
            // threads.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            dateTextView.setText(sdf.format(recommendation.getPublishDate()));
            dateTextView.setVisibility(VISIBLE);
        } else {
            dateTextView.setVisibility(GONE);
        }

        // Loads only when a thumbnail with a non-empty URL exists; otherwise the image view is
        // left as it was.
        if (recommendation.getThumbnail() != null && !TextUtils.isEmpty(recommendation.getThumbnail().getUrl())) {
            picasso.load(recommendation.getThumbnail().getUrl())
                    .into(photoImageView);
        }

        // Resolves the theme's selectableItemBackground so the card shows the platform's press
        // feedback, and applies it only once there is something to click.
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);

        setOnClickListener(onClickListener);
    }

    private void findViews(View v) {
        titleTextView = v.findViewById(R.id.outbrain_internal_recommendation_title);
        dateTextView = v.findViewById(R.id.outbrain_internal_recommendation_date);
        photoImageView = v.findViewById(R.id.outbrain_internal_recommendation_photo_image_view);
    }
}
