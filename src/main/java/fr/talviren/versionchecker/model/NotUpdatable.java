/*
 * Parcelable, Gson-mapped block used when a version cannot be installed: a showScreen flag, French
 * and English texts from the JSON keys "fr" and "en", and an optional Button.
 * VersionMessageActivity shows its message and button in place of the changelog, and closes when
 * this block is null. Its layout and locale rule mirror ChangeLog.
 */
package fr.talviren.versionchecker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class NotUpdatable implements Parcelable {

    /**
     * Defaults to false when the value is not set or is absent from the JSON.
     */
    private boolean showScreen = false;
    @SerializedName("fr")
    private String french;
    @SerializedName("en")
    private String english;

    private Button button;

    public NotUpdatable() {
    }

    /**
     * Reads in the order writeToParcel writes; the boolean is sent as 1 or 0, and any other value
     * reads as false.
     */
    protected NotUpdatable(Parcel in) {
        showScreen = in.readInt() == 1;
        french = in.readString();
        english = in.readString();
        button = in.readParcelable(Button.class.getClassLoader());
    }

    public static final Creator<NotUpdatable> CREATOR = new Creator<NotUpdatable>() {
        @Override
        public NotUpdatable createFromParcel(Parcel in) {
            return new NotUpdatable(in);
        }

        @Override
        public NotUpdatable[] newArray(int size) {
            return new NotUpdatable[size];
        }
    };

    @Override
    public String toString() {
        return "NotUpdatable{" +
                "showScreen=" + showScreen +
                ", french='" + french + '\'' +
                ", english='" + english + '\'' +
                ", button=" + button +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showScreen ? 1 : 0);
        dest.writeString(french);
        dest.writeString(english);
        dest.writeParcelable(button, flags);
    }

    public boolean isShowScreen() {
        return showScreen;
    }

    public void setShowScreen(boolean showScreen) {
        this.showScreen = showScreen;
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

    public Button getButton() {
        return button;
    }

    public void setButton(Button button) {
        this.button = button;
    }

    /**
     * A default language of "fr" gives french and every other language gives english, so a Spanish
     * device shows the English text, or null if only French was set.
     */
    public String getMessage() {
        return "fr".equals(Locale.getDefault().getLanguage()) ? french : english;
    }
}
