/*
 * Immutable list row that is either a date header or an actuality entry tagged with its display
 * size, and that can be written to and rebuilt from a Parcel.
 */
package com.talviren.radio.franceinter.android.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;

/**
 * List item for the Adapter with a header, or article (small or big size).
 */
public class CategoryListItem implements Parcelable {


    public static final Creator<CategoryListItem> CREATOR = new Creator<CategoryListItem>() {
        @Override
        public CategoryListItem createFromParcel(Parcel in) {
            return new CategoryListItem(in);
        }

        @Override
        public CategoryListItem[] newArray(int size) {
            return new CategoryListItem[size];
        }
    };

    /**
     * Type enumeration
     */
    public enum Type {
        HEADER,
        ARTICLE_SMALL,
        ARTICLE_BIG,
        DIFFUSION_SMALL,
        DIFFUSION_BIG
    }

    private final Type type;
    private final String date;
    private final ActualityDto actuality;

    /**
     * Actuality rows carry an empty date rather than null.
     */
    public CategoryListItem(@NonNull ActualityDto actuality, @NonNull Type type) {
        this.type = type;
        this.actuality = actuality;
        this.date = "";
    }

    /**
     * Header rows hold only a date; getActuality returns null for them.
     */
    public CategoryListItem(@NonNull String date) {
        this.type = Type.HEADER;
        this.date = date;
        this.actuality = null;
    }

    public Type getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public ActualityDto getActuality() {
        return actuality;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: type, date, then actuality.
     */
    protected CategoryListItem(Parcel in) {
        type = (Type) in.readValue(Type.class.getClassLoader());
        date = in.readString();
        actuality = (ActualityDto) in.readValue(ActualityDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeString(date);
        // writeValue accepts only types a Parcel supports, such as Parcelable or Serializable, so
        // ActualityDto must be one of them or writing throws; a header writes a null here.
        dest.writeValue(actuality);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
