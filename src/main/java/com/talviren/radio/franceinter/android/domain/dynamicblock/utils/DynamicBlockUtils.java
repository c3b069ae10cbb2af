/*
 * Picks the dynamic-block group that applies to a given moment, collects the show ids from a
 * group's cards, and computes when to refresh next. getGroupByDateAndTypes tests each group in
 * turn against these checks: its type, non-empty days and cards, hours within 0 to 24, and then
 * the calendar's weekday and hour. getShowIdsFromGroup keeps only the cards that have both an id
 * and a type. Neither method changes its inputs.
 */
package com.talviren.radio.franceinter.android.domain.dynamicblock.utils;

import com.talviren.radio.franceinter.android.data.dynamicblock.model.DynamicBlockCard;
import com.talviren.radio.franceinter.android.data.dynamicblock.model.DynamicBlockGroup;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class DynamicBlockUtils {
    /**
     * Returns the first group in list order that passes every check, so when time windows overlap,
     * earlier groups win. Returns null if nothing matches or if the groups or types are null or
     * empty.
     */
    public static DynamicBlockGroup getGroupByDateAndTypes(List<DynamicBlockGroup> groups, List<DynamicBlockGroup.DynamicBlockGroupType> types, Calendar calendar) {
        if(groups == null || groups.isEmpty() || types == null || types.isEmpty()) {
            return null;
        }

        for(DynamicBlockGroup group : groups) {
            if(group != null && types.contains(group.getType())) {
                List<DynamicBlockGroup.Day> days = group.getDays();
                List<DynamicBlockCard> cards = group.getCards();
                int startHour = group.getStartHour();
                int endHour = group.getEndHour();

                if(
                    days != null && !days.isEmpty() &&
                    cards != null && !cards.isEmpty() &&
                    startHour >= 0 && startHour <= 24 &&
                    endHour >= 0 && endHour <= 24
                ) {
                    DynamicBlockGroup.Day currentDay = DynamicBlockGroup.Day.fromValue(calendar.get(Calendar.DAY_OF_WEEK));
                    if(days.contains(currentDay)) {
                        int currentHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                        // The window is half-open. For example, startHour 8 and endHour 12 matches
                        // hours 8 to 11 but not 12. Equal hours never match, and a window such as
                        // 22 to 2 never matches either. HOUR_OF_DAY runs from 0 to 23, so endHour
                        // 24 reaches midnight.
                        if (currentHourOfDay >= startHour && currentHourOfDay < endHour) {
                            return group;
                        }
                    }
                }
            }
        }

        return null;
    }

    public static List<String> getShowIdsFromGroup(DynamicBlockGroup group) {
        List<String> showIds = new ArrayList<>();
        if(group == null) {
            return showIds;
        }
        for(DynamicBlockCard card : group.getCards()) {
            String id = card.getId();
            DynamicBlockCard.DynamicBlockCardType type = card.getType();

            // Cards with an empty id or a null type are skipped. Duplicate ids are kept, in card
            // order.
            if(!TextUtils.isEmpty(id) && type != null) {
                showIds.add(id);
            }
        }

        return showIds;
    }

    public static long getTimestampToRefresh() {
        // Ten minutes from now in epoch milliseconds: 10*60*1000 = 600000 ms.
        return System.currentTimeMillis() + 10*60*1000;
    }
}
