/*
 * Header bar that shows either a no-alarm state or the time left until the next alarm. Every
 * constructor ends in init, which injects fields through the application's component, inflates
 * view_alarms_bar into this view and looks up its icon and two text views; updateData depends on
 * those lookups and is called afterwards with the alarm to show.
 */
package com.talviren.radio.franceinter.android.ui.view.header;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AlarmsHeaderView extends RelativeLayout {

    private static final String LOG_TAG = AlarmsHeaderView.class.getSimpleName();

    // Views
    private ImageView nextAlarmIconImageView;
    private TextView nextAlarmWhenTextView;
    private TextView nextAlarmWhatTextView;

    // Injects
    @Inject
    public EventBus eventBus;

    public AlarmsHeaderView(final Context context) {
        this(context, null);
    }

    public AlarmsHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmsHeaderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists from API level 21 on.
     */
    public AlarmsHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inject
        InterApplication app = (InterApplication) context.getApplicationContext();
        app.getApplicationComponent().inject(this);
        // Init views
        inflate(context, R.layout.view_alarms_bar, this);
        nextAlarmIconImageView = (ImageView) findViewById(R.id.next_alarm_icon_imageview);
        nextAlarmWhenTextView = (TextView) findViewById(R.id.next_alarm_when_textview);
        nextAlarmWhatTextView = (TextView) findViewById(R.id.next_alarm_what_textview);
    }

    public void updateData(Calendar nextAlarmCalendar, String nextAlarmHour) {
        // A null calendar means no alarm is set, so the icon and text switch to the no-alarm state
        // and nextAlarmHour is ignored.
        if (nextAlarmCalendar == null) {
            nextAlarmIconImageView.setImageResource(R.drawable.ic_no_alarm_clock);
            nextAlarmWhenTextView.setText(getContext().getString(R.string.alarms_no_alarm));
            nextAlarmWhatTextView.setVisibility(GONE);
        } else {
            nextAlarmIconImageView.setImageResource(R.drawable.ic_next_alarm_clock);
            // The alarm time is rendered relative to now at second resolution, so an alarm two
            // hours ahead gives text like "In 2 hours", which is lowercased before it is inserted
            // into the alarms_next_alarm_when string.
            final String dateRelative = DateUtils.getRelativeTimeSpanString(nextAlarmCalendar.getTimeInMillis(), Calendar.getInstance().getTimeInMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_NUMERIC_DATE).toString();
            nextAlarmWhenTextView.setText(getContext().getString(R.string.alarms_next_alarm_when, dateRelative.toLowerCase()));
            nextAlarmWhatTextView.setText(getContext().getString(R.string.alarms_next_alarm_what, nextAlarmHour));
            nextAlarmWhatTextView.setVisibility(GONE);
        }
    }
}
