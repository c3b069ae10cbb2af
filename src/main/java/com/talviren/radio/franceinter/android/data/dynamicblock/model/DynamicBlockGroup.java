/*
 * Describes one group within a block as Gson reads it from JSON: its display texts, a link, a show
 * id, the days and start and end hours it applies to, and its list of cards. Day converts between
 * named weekdays and numbers. The Parcelable code writes and reads every field in one fixed order,
 * nesting the cards through their own CREATOR.
 */
package com.talviren.radio.franceinter.android.data.dynamicblock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DynamicBlockGroup implements Parcelable {

    /**
     * Enum to adapt json type with the software
     */
    public enum DynamicBlockGroupType {
        @SerializedName(value = "CARD_LIST", alternate = "card_list")
        CARD_LIST
    }

    /**
     * The numbers follow java.util.Calendar's DAY_OF_WEEK constants, from SUNDAY = 1 through
     * SATURDAY = 7. The constants are declared starting from Monday, so ordinal and value differ:
     * MONDAY has ordinal 0 and value 2.
     */
    public enum Day {
        @SerializedName(value = "MONDAY", alternate = "monday")
        MONDAY(2),
        @SerializedName(value = "TUESDAY", alternate = "tuesday")
        TUESDAY(3),
        @SerializedName(value = "WEDNESDAY", alternate = "wednesday")
        WEDNESDAY(4),
        @SerializedName(value = "THURSDAY", alternate = "thursday")
        THURSDAY(5),
        @SerializedName(value = "FRIDAY", alternate = "friday")
        FRIDAY(6),
        @SerializedName(value = "SATURDAY", alternate = "saturday")
        SATURDAY(7),
        @SerializedName(value = "SUNDAY", alternate = "sunday")
        SUNDAY(1);

        private final int value;

        Day(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over all seven days: fromValue(1) gives SUNDAY, while a number outside 1 to
         * 7, such as 0 or 8, gives null, so callers must check the result.
         */
        public static Day fromValue(int value) {
            for (Day day : values()) {
                if (value == day.getValue()) {
                    return day;
                }
            }
            return null;
        }
    }

    private final DynamicBlockGroupType type;
    private final String title;
    private final String subTitle;
    private final String legend;
    private final String backgroundImage;
    private final String link;
    private final String showId;
    private final List<Day> days;
    /**
     * Boxed, so a JSON object without these hours leaves them null instead of 0.
     */
    private final Integer startHour;
    private final Integer endHour;
    private final List<DynamicBlockCard> cards;

    protected DynamicBlockGroup(Parcel in) {
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : DynamicBlockGroupType.values()[tmpType];
        title = in.readString();
        subTitle = in.readString();
        legend = in.readString();
        backgroundImage = in.readString();
        link = in.readString();
        showId = in.readString();
        // The list is created here and filled in place, so days is never null on an object rebuilt
        // from a Parcel.
        days = new ArrayList<>();
        in.readList(days, Day.class.getClassLoader());
        // readValue pairs with writeValue, so a null hour survives the round trip as null instead
        // of becoming 0.
        startHour = (Integer) in.readValue(Integer.class.getClassLoader());
        endHour = (Integer) in.readValue(Integer.class.getClassLoader());
        // Cards come last, matching writeTypedList at the end of writeToParcel.
        cards = in.createTypedArrayList(DynamicBlockCard.CREATOR);
    }

    public static final Creator<DynamicBlockGroup> CREATOR = new Creator<DynamicBlockGroup>() {
        @Override
        public DynamicBlockGroup createFromParcel(Parcel in) {
            return new DynamicBlockGroup(in);
        }

        @Override
        public DynamicBlockGroup[] newArray(int size) {
            return new DynamicBlockGroup[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the ordinal, or -1 for null, which the constructor turns back into a type.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(legend);
        dest.writeString(backgroundImage);
        dest.writeString(link);
        dest.writeString(showId);
        dest.writeList(days);
        // write potentially null objects
        dest.writeValue(startHour);
        dest.writeValue(endHour);
        dest.writeTypedList(cards);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DynamicBlockGroupType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLegend() {
        return legend;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getLink() {
        return link;
    }

    public String getShowId() {
        return showId;
    }

    public List<Day> getDays() {
        return days;
    }

    public Integer getStartHour() {
        return startHour;
    }

    public Integer getEndHour() {
        return endHour;
    }

    public List<DynamicBlockCard> getCards() {
        return cards;
    }

}
