/*
 * Parcelable, Gson-mapped changelog for one version: a showScreen flag, French and English texts
 * read from the JSON keys "fr" and "en", and an optional Button. getMessage picks the text that
 * matches the device's default locale. VersionMessageActivity shows this text and button when the
 * version can be installed.
 */
package fr.talviren.versionchecker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class ChangeLog implements Parcelable {

    /**
     * Defaults to false when the value is not set or is absent from the JSON.
     */
    private boolean showScreen = false;
    @SerializedName("fr")
    private String french;
    @SerializedName("en")
    private String english;

    private Button button;

    public ChangeLog() {
    }

    /**
     * Booleans travel as an int: writeToParcel stores 1 or 0, and any value other than 1 reads as
     * false. Fields are read in the order they were written.
     */
    protected ChangeLog(Parcel in) {
        showScreen = in.readInt() == 1;
        french = in.readString();
        english = in.readString();
        button = in.readParcelable(Button.class.getClassLoader());
    }

    public static final Creator<ChangeLog> CREATOR = new Creator<ChangeLog>() {
        @Override
        public ChangeLog createFromParcel(Parcel in) {
            return new ChangeLog(in);
        }

        @Override
        public ChangeLog[] newArray(int size) {
            return new ChangeLog[size];
        }
    };

    @Override
    public String toString() {
        return "ChangeLog{" +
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
     * Chooses by the default locale's language code: for example fr-FR or fr-CA gives french,
     * while de or en gives english. The chosen text may be null when only the other language was
     * set.
     */
    public String getMessage() {
        return "fr".equals(Locale.getDefault().getLanguage()) ? french : english;
    }
}
