/*
 * Holds one calendar event's text fields, start and end dates, recurrence rule and alarms, built
 * either from a JSON request or from a parsed ICS property map. The JSON path reads named
 * parameters, parses dates with DateParser and turns a reminder into at most one alarm. The map
 * path takes the first value of each property and parses dtstart and dtend in ICS basic format.
 * Both paths pass the recurrence text through CalendarUtils.createEventRRule, and callers read the
 * result through the getters.
 */
package com.bellemex.internal.calendar.ICalParser;

import com.bellemex.internal.mraid.WSMraid;
import com.bellemex.internal.util.CalendarUtils;
import com.bellemex.internal.util.DateParser;
import com.bellemex.internal.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class ICalEvent {

	private String description;
	private String action;
	private String summary;
	private String location;
	private String recurrenceRule;
	private boolean status;
	private Date startDate;
	private Date endDate;
	List<ICalAlarm> alarms;


	public ICalEvent(JSONObject json){
		if (json != null) {
			String startDateString = json.optString(WSMraid.getCalendarEventParametersName(WSMraid.CALENDAR_EVENT_PARAMETERS.START));
			String endDateString = json.optString(WSMraid.getCalendarEventParametersName(WSMraid.CALENDAR_EVENT_PARAMETERS.END));
			// Without both a start and an end the event stays empty: status is false and the
			// dates, text fields and alarms are all null.
			if(StringUtils.isBlank(startDateString) || StringUtils.isBlank(endDateString)) 
				return;
			this.startDate = DateParser.parse(startDateString);
			this.endDate = DateParser.parse(endDateString);
			this.location = json.optString(WSMraid.getCalendarEventParametersName(WSMraid.CALENDAR_EVENT_PARAMETERS.LOCATION));
			this.summary = json.optString(WSMraid.getCalendarEventParametersName(WSMraid.CALENDAR_EVENT_PARAMETERS.SUMMARY));
			this.description = json.optString(WSMraid.getCalendarEventParametersName(WSMraid.CALENDAR_EVENT_PARAMETERS.DESCRIPTION));
			this.status = true;

			String eventData = json.optString(WSMraid.getCalendarEventParametersName(WSMraid.CALENDAR_EVENT_PARAMETERS.RECURRENCE));
			this.recurrenceRule = CalendarUtils.createEventRRule(eventData);

			String reminder = json.optString(WSMraid.getCalendarEventParametersName(WSMraid.CALENDAR_EVENT_PARAMETERS.REMINDER));
			// A reminder is either an integer or a date. Any other non-blank text leaves an empty
			// alarm list, while a blank reminder leaves alarms null.
			if(!StringUtils.isBlank(reminder)){
				alarms = new ArrayList<ICalAlarm>();
				if(StringUtils.isInteger(reminder)){
					// The integer reminder is taken as milliseconds; "900000" becomes 15 minutes,
					// and values under 60000 truncate to 0.
					int durationInMinutes = Integer.parseInt(reminder)/ICalAlarm.MILLISECOND_MINUTE_CONVERTION_UNIT;
					alarms.add(new ICalAlarm(durationInMinutes));
				}else if (DateParser.parse(reminder) != null && this.startDate != null) {
					// A date reminder becomes an alarm whose lead is the absolute whole-minute gap
					// between the reminder and the start date.
					alarms.add(new ICalAlarm(DateParser.parse(reminder), this.startDate));
				}
			}
		}

	}

	/**
	 * Throws ParseException when dtstart or dtend is missing or unparseable, and text properties
	 * missing from the map default to empty strings. alarms is not set here; setAlarms can supply
	 * it.
	 */
	public ICalEvent(Map<String, List<ICalProperty>> map) throws ParseException {

		this.description = get(map, "description", "");
		this.action = get(map, "action", "");
		this.summary = get(map, "summary", "");
		this.location = get(map, "location", "");
		this.recurrenceRule = get(map, "rrule", "");
		recurrenceRule = CalendarUtils.createEventRRule(recurrenceRule);
		this.status = true;
		this.startDate = getDate(map, "dtstart");
		this.endDate = getDate(map, "dtend");
	}
	
		
	
	// from Map get only first element of List<ICalProperty>
	private String get(Map<String, List<ICalProperty>> map, String key, String empty) {
		List<ICalProperty> l = map.get(key);
		return ((l == null || l.isEmpty()) ? empty : l.get(0).getValue());
	}

	/**
	 * The format is chosen from the value's shape. A value ending in Z is read as a UTC date-time,
	 * one without a T as a date at midnight in the default time zone, and any other as a local
	 * date-time in the default zone. "INVALID" stands for a missing property, so a property whose
	 * value is literally that text is treated the same way.
	 */
	private Date getDate(Map<String, List<ICalProperty>> map, String key) throws ParseException {
		String date = get(map, key, "INVALID");
		if (date.equals("INVALID"))
			throw new ParseException("Invalid date on the ICS file", 0);
		else if (date.endsWith("Z")) {
			SimpleDateFormat utcFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
			utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			return utcFormat.parse(date);
		} else if (date.indexOf('T') < 0)
			return new SimpleDateFormat("yyyyMMdd").parse(date);
		else 
			return new SimpleDateFormat("yyyyMMdd'T'HHmmss").parse(date);
	}
	
	public String getDescription() {
		return description;
	}

	public String getAction() {
		return action;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getSummary() {
		return summary;
	}

	public String getLocation() {
		return location;
	}

	public String getRecurrnceRule() {
		return recurrenceRule;
	}

	/**
	 * Null unless a reminder or setAlarms supplied a list.
	 */
	public List<ICalAlarm> getAlarms() {
		return alarms;
	}

	public void setAlarms(List<ICalAlarm> alarms) {
		this.alarms = alarms;
	}

	public boolean getStatus() {
		return status;
	}
}
