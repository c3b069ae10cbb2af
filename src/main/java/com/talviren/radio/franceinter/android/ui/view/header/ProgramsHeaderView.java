/*
 * Tab strip header for the program schedule with one custom tab view per day. initDays builds
 * those views, tagging each with a day string from ProgramsScheduleUtils and labelling it today,
 * tomorrow or a French weekday and date; initTabs then installs them on the TabLayout's existing
 * tabs, and getDayTags reads the tags back in tab order. initDays must run first, and initTabs
 * does nothing before it has.
 */
package com.talviren.radio.franceinter.android.ui.view.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.ProgramsScheduleUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * View displaying header for the program list.
 */
public class ProgramsHeaderView extends TabLayout {

    private static final String LOG_TAG = ProgramsHeaderView.class.getSimpleName();

    /**
     * Renders a full French weekday name and a two-digit day, so a Monday the 5th becomes "lundi
     * 05".
     */
    private static final SimpleDateFormat DATE_FORMAT_DISPLAY = new SimpleDateFormat("EEEE dd", Locale.FRANCE);
    private static final SimpleDateFormat DATE_FORMAT_TAG = ProgramsScheduleUtils.DAY_TAG_DATE_FORMAT;

    /**
     * Null until initDays runs; each call replaces it with a new list.
     */
    private List<View> dayViews;

    @Inject
    public EventBus eventBus;

    public ProgramsHeaderView(Context context) {
        this(context, null);
    }

    public ProgramsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgramsHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inject
        InterApplication app = (InterApplication) context.getApplicationContext();
        app.getApplicationComponent().inject(this);
    }

    public void initDays(int numberTabs, int todayTabIndex, Date lastUpdate) {
        Log.v(LOG_TAG, "initDays - dayCount: " + numberTabs + " - todayIndex: " + todayTabIndex);
        dayViews = new ArrayList<>();
        setTabMode(TabLayout.MODE_SCROLLABLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The loop reads one tag per index, so this list must hold at least numberTabs entries or
        // get throws IndexOutOfBoundsException.
        List<String> dayTags = ProgramsScheduleUtils.getDayTags(lastUpdate, numberTabs, todayTabIndex);
        for (int dayIndex = 0; dayIndex < numberTabs; dayIndex++) {
            String dayTag = dayTags.get(dayIndex);
            boolean isToday = (dayIndex == todayTabIndex);
            // With todayTabIndex 2, index 2 is labelled today, index 3 tomorrow, and every other
            // index, including the earlier days, shows its parsed date.
            boolean isTomorrow = ((dayIndex) == (todayTabIndex + 1));

            // Inflated without a parent, so the view is created unattached and can later be set as
            // a tab's custom view.
            View dayView = inflater.inflate(R.layout.view_programs_bar_day, null);
            TextView day = (TextView) dayView.findViewById(R.id.textDayProgram);
            dayView.setTag(dayTag);
            if (isToday) {
                day.setText(getContext().getString(R.string.common_today));
                day.setTextColor(ContextCompat.getColor(getContext(), R.color.redFranceInter));
            } else if (isTomorrow) {
                day.setText(getContext().getString(R.string.common_tomorrow));
            } else {
                try {
                    Date dateDayTag = DATE_FORMAT_TAG.parse(dayTag);
                    String stringDateTomorrow = DATE_FORMAT_DISPLAY.format(dateDayTag);
                    day.setText(stringDateTomorrow);
                } catch (ParseException pe) {
                    Log.w(LOG_TAG, "initDays: error when parsing dayTag: " + dayTag, pe);
                }
            }
            // Only today's view starts selected.
            dayView.setSelected(isToday);
            dayViews.add(dayView);
        }
    }

    public void initTabs() {
        if (dayViews == null) {
            return;
        }
        for (int dayIndex = 0; dayIndex < dayViews.size(); dayIndex++) {
            // Tabs are not created here; the TabLayout must already hold at least dayViews.size()
            // tabs for each index to resolve.
            TabLayout.Tab tab = getTabAt(dayIndex);
            tab.setCustomView(dayViews.get(dayIndex));
        }
    }

    public List<String> getDayTags() {
        List<String> tags = new ArrayList<>();
        for (View dayView : dayViews) {
            tags.add((String) dayView.getTag());
        }
        return tags;
    }
}
