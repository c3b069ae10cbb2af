/*
 * Gson fills this model from the JSON keys fr, en and link, and it is carried between components
 * as a Parcelable. getMessage picks the text to show from the device language at call time.
 */
package fr.talviren.versionchecker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

/**
 * The button of a version message: its text in French and English and the link it opens.
 */
public class Button implements Parcelable {

    @SerializedName("fr")
    private String french;
    @SerializedName("en")
    private String english;
    @SerializedName("link")
    private String link;

    /**
     * No-argument constructor that Gson uses to create the object before filling its fields.
     */
    public Button() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected Button(Parcel in) {
        french = in.readString();
        english = in.readString();
        link = in.readString();
    }

    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(french);
        dest.writeString(english);
        dest.writeString(link);
    }

    public String getFrench() {
        return french;
    }

    public void setFrench(String french) {
        this.french = french;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getLink() {
        return link;
    }

    /** The French text for a "fr" device language, else the English one. */
    public String getMessage() {
        // Reads the default locale on every call, so a language change shows at once. Any
        // non-French language, such as de, gets the English text.
        return "fr".equals(Locale.getDefault().getLanguage()) ? french : english;
    }
}
