/*
 * Holds one calendar alarm: its trigger, action and description properties, set by key through
 * add, plus a lead time in whole minutes. The lead comes from a constructor (minutes given
 * directly, or the gap between two dates) or, while it is still zero, from the trigger property
 * parsed against an event start.
 */
package com.bellemex.internal.calendar.ICalParser;

import java.util.Date;

public class ICalAlarm {

    public static final int MILLISECOND_MINUTE_CONVERTION_UNIT = 60000;
    
    ICalProperty trigger;
    ICalProperty action;
    ICalProperty description;
    private int duration;
    
    public ICalAlarm() {
    	this(0);
    }
    
    public ICalAlarm(int durationInMinutes) {
    	this.duration = durationInMinutes;
    }

    /**
     * The lead is the absolute gap in whole minutes, truncated: a start of 10:00 and a trigger of
     * 09:45 give 15, and a 90-second gap gives 1.
     */
    public ICalAlarm(Date beginingTime, Date triggerTime) {
    	this();
    	long durationInMillis = (beginingTime.getTime() - triggerTime.getTime());
    	long durationInMinutes = durationInMillis/MILLISECOND_MINUTE_CONVERTION_UNIT;
    	this.duration =(int) (durationInMinutes < 0 ? -durationInMinutes : durationInMinutes);
	}
    
    public long getTriggerDurationInMinutes(Date beginingTime) {
    	// The cached value is only replaced while it is zero, so a real zero-minute lead is
    	// recomputed on every call when a trigger is present.
    	if (duration == 0 && this.trigger != null) {
    		String triggerDurationString = this.trigger.getValue();
    		ICalDuration iCalDuration = new ICalDuration(triggerDurationString);
    		Date triggerTime = iCalDuration.getTime(beginingTime);
    		long triggerDurationInMillis = triggerTime.getTime() - beginingTime.getTime();
    		long triggerDurationInMinutes = triggerDurationInMillis/MILLISECOND_MINUTE_CONVERTION_UNIT;
    		duration = (int) (triggerDurationInMinutes <0 ? -triggerDurationInMinutes : triggerDurationInMinutes);
    	}
    	return duration;
    }

    /**
     * Keys must already be lowercase, and any other key is ignored.
     */
    public void add(String key, ICalProperty property) {
        if (key.equals("trigger"))
            this.trigger = property;
        else if (key.equals("action"))
            this.action = property;
        else if (key.equals("description"))
            this.description = property;
    }

}
