/*
 * Parses iCalendar text with regular expressions. parseICal cuts out each VCALENDAR block, reads
 * its VERSION and PRODID, then splits it into top-level V components. For each component it
 * derives the name, collects the allowed property lines into a map from lowercase names to
 * ICalProperty lists, gathers any VALARM blocks into ICalAlarm objects, and hands all three to
 * ICal.add. The allowed-name patterns are built once in the constructor and shared by
 * parseComponent and getAlarms, while getValue splits one property line into name, parameters and
 * value.
 */
package com.bellemex.internal.calendar.ICalParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ICalParser {

    private HashMap<String, String> propertiesList;
    /**
     * Any x- prefixed name, up to the first colon or semicolon.
     */
    private String xprops = "x-[^:;]+";
    /**
     * Accepts any name of two or more characters that starts with a word character, so each
     * component's pattern admits nearly every property line, not only the names listed.
     */
    private String ianaprops = "[\\w]+[^:;]+";

    public ICalParser() {
        createPropertiesList();
    }

    /**
     * Keys are lowercase component names without the leading V, matching parseName's result once
     * lowercased. Each value is an alternation inserted into a ^(?:...)[:;] line pattern.
     */
    private void createPropertiesList() {
        this.propertiesList = new HashMap<String, String>();
        this.propertiesList
                .put("event",
                        "dtstamp|uid|dtstart|class|created|description|geo|last-mod|location|organizer|priority|seq|status|summary|transp|url|recurid|rrule|dtend|duration|attach|attendee|"
                                + "categories|comment|contact|exdate|rstatus|related|resources|rdate|"
                                + this.xprops + "|" + this.ianaprops);
        this.propertiesList
                .put("freebusy",
                        "dtstamp|uid|contact|dtstart|dtend|organizer|url|attendee|comment|freebusy|rstatus|"
                                + this.xprops + "|" + this.ianaprops);
        this.propertiesList
                .put("journal",
                        "dtstamp|uid|class|created|dtstart|last-mod|organizer|recurid|seq|status|summary|url|rrule|attach|attendee|"
                                + "categories|comment|contact|description|exdate|related|rdate|rstatus|" + this.xprops
                                + "|"
                                + this.ianaprops);
        this.propertiesList
                .put("todo",
                        "dtstamp|uid|class|completed|created|description|dtstart|geo|last-mod|location|organizer|percent|priority|recurid|seq|status|summary|"
                                + "url|rrule|due|duration|attach|attendee|categories|comment|contact|exdate|rstatus|related|resources|rdate|"
                                + this.xprops + "|" + this.ianaprops);
        this.propertiesList
                .put("alarm", "trigger|action|description|" + this.xprops + "|" + this.ianaprops);
    }

    public ICal parseICal(String input) throws ICalParseException {

        // The lazy +? ends each block at its first END:VCALENDAR, so several calendars in one
        // input come out as separate strings.
        ArrayList<String> cals = this.match(input,
                "BEGIN:VCALENDAR\\r?\\n(.*\\r?\\n)+?END:VCALENDAR", 0);

        // Input with no VCALENDAR block is rejected.
        if (cals == null || cals.isEmpty()) {
            throw new ICalParseException();
        }

        ICal cal = null;

        // A fresh ICal is made for each block and assigned to cal, so the returned object
        // describes the last block in the input.
        for (String cal_data : cals) {
            cal = new ICal();
            cal.setVersion(this.getValue("VERSION", cal_data));
            cal.setProdid(this.getValue("PRODID", cal_data));

            // The calendar's own BEGIN line is removed because the component pattern's V.*? would
            // otherwise also match VCALENDAR.
            String vComponents = cal_data.replaceAll("BEGIN:VCALENDAR\\r?\\n", "");

            // The backreference \1 ends each match at the END line with the same name. Because
            // find resumes after that line, a VALARM nested in a VEVENT stays inside the event's
            // string instead of becoming a component of its own.
            ArrayList<String> components = this.match(vComponents,
                    "BEGIN:(V.*?)\\r?\\n(.*\\r?\\n)+?END:\\1", 0);

            for (String component : components) {
                String name = this.parseName(component);
                Map<String, List<ICalProperty>> properties = this
                        .parseComponent(name, component);
                List<ICalAlarm> alarms = getAlarms(component);
                // Components with no recognised property lines are dropped.
                if (properties != null) {
                    cal.add(name, properties, alarms);
                }
            }
        }

        return cal;
    }

    /**
     * Each VALARM block yields one ICalAlarm, and a component without alarms yields an empty list.
     * Property names are stripped of parameters and lowercased for ICalAlarm.add, while the value
     * lookup uses the name as written.
     */
    private List<ICalAlarm> getAlarms(String component) {
        ArrayList<String> arrayList = this.match(component,
                "BEGIN:VALARM\\r?\\n(.*\\r?\\n)+?END:VALARM", 0);
        List<ICalAlarm> iCalAlarms = new ArrayList<ICalAlarm>();
        for (String alarmComponent : arrayList) {
            ICalAlarm iCalAlarm = new ICalAlarm();
            ArrayList<String> alarmProperties = this.match(alarmComponent,
                    "^(?:" + this.propertiesList.get("alarm") + ")[:;].*", 0);
            for (String alarmProperty : alarmProperties) {
                String name = alarmProperty.replaceAll("[:;].*$", "");
                iCalAlarm.add(name.toLowerCase(), this.getValue(name, alarmComponent));
            }
            iCalAlarms.add(iCalAlarm);
        }
        return iCalAlarms;
    }

    private Map<String, List<ICalProperty>> parseComponent(String name, String component) {
        // The first replace unfolds continuation lines by deleting a line break plus the
        // whitespace after it. The second runs without MULTILINE, so it blanks only a BEGIN or END
        // line at the very start of the text.
        String cleanComponent = component.replaceAll("\\r?\\n[\\s]+", "").replaceAll(
                "(^BEGIN|^END):.*", "");

        ArrayList<String> items = this.match(cleanComponent,
                "^(?:" + this.propertiesList.get(name.toLowerCase()) + ")[:;].*", 0);

        if (items != null && !items.isEmpty()) {
            Map<String, List<ICalProperty>> results = new HashMap<String, List<ICalProperty>>();
            for (String property : items) {
                String propertyName = property.replaceAll("[:;].*$", "");
                // Names are keyed in lowercase, so DTSTART and dtstart share one list.
                List<ICalProperty> prop = results.get(propertyName.toLowerCase());
                if (null == prop) {
                    prop = new ArrayList<ICalProperty>();
                    results.put(propertyName.toLowerCase(), new ArrayList<ICalProperty>());
                }
                // getValue looks the name up again in the whole cleaned component to split its
                // parameters from its value.
                prop.add(this.getValue(propertyName, cleanComponent));
                results.put(propertyName.toLowerCase(), prop);
            }
            return results;
        } else {
            return null;
        }
    }

    /**
     * Returns the text after BEGIN:V up to the first whitespace, so BEGIN:VEVENT gives EVENT. This
     * search is case-sensitive.
     */
    private String parseName(String partial) {
        Matcher match = this.mmatch(partial, "BEGIN:V([^\\s]+)");
        return match.group(1);
    }

    public ICalProperty getValue(String key, String input) {

        input = input.trim();
        ICalProperty value = null;
        // The key is quoted and matched case-sensitively, not anchored to a line start. Group 2
        // holds zero or more ;name=value parameters and group 3 the text after the colon up to the
        // line end: SUMMARY;LANGUAGE=en:Hello gives parameters {LANGUAGE=en} and value Hello.
        Pattern pattern = Pattern.compile("(" + Pattern.quote(key) + ")((?:;[^=]*=[^;:\n]*)*):([^\n\r]*)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            String keyValue = matcher.group(3);
            Map<String, String> parameters = new HashMap<String, String>();
            String params = matcher.group(2);
            // substring(1) drops the leading semicolon. A parameter with nothing after = splits
            // into one piece and maps to itself, so ;RSVP= gives {RSVP=RSVP}.
            if (params.length() > 0) {
                String[] splited = params.substring(1).split(";");
                for (String param : splited) {
                    String keyParam[] = param.split("=");
                    if (keyParam.length > 1)
                        parameters.put(keyParam[0], keyParam[1]);
                    else
                        parameters.put(keyParam[0], keyParam[0]);
                }
            }
            value = new ICalProperty(key, keyValue, parameters);
        }
        return value;
    }

    /**
     * Collects the chosen group of every match, and returns an empty list, not null, when nothing
     * matches.
     */
    public ArrayList<String> match(String content, String regex, int group) {
        ArrayList<String> values = new ArrayList<String>();
        // property names are matched regardless of case, line by line
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            values.add(matcher.group(group));
        }
        return values;
    }

    /**
     * Case-sensitive, unlike match. Returns the matcher positioned on the first hit, or null when
     * there is none.
     */
    public Matcher mmatch(String content, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.find() ? matcher : null;
    }
}
