/*
 * Parcelable, Gson-mapped description of one release. It holds version code, name and minimum OS
 * version as strings, plus an optional changelog and an optional not-updatable block.
 * ApplicationInfo holds two of these, and VersionMessageActivity reads the nested blocks of the
 * latest one to choose what to display. The Parcel constructor and writeToParcel keep the same
 * field order.
 */
package fr.talviren.versionchecker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Version implements Parcelable {

    /**
     * Versions are kept as strings in both the JSON and the Parcel; this class does no numeric
     * comparison.
     */
    private String versionCode;
    private String versionName;
    /**
     * The JSON key is minimumOSVersion, which differs from the field name, and the changelog below
     * uses the key "changelog". notUpdatable keeps Gson's default key, which is its field name.
     */
    @SerializedName("minimumOSVersion")
    private String minimumOsVersion;

    @SerializedName("changelog")
    private ChangeLog changeLog;
    private NotUpdatable notUpdatable;

    public Version() {
    }

    /**
     * Field order matches writeToParcel: three strings, then the changelog, then the not-updatable
     * block. Each nested object is read with its own class loader and may come back null.
     */
    protected Version(Parcel in) {
        versionCode = in.readString();
        versionName = in.readString();
        minimumOsVersion = in.readString();
        changeLog = in.readParcelable(ChangeLog.class.getClassLoader());

        notUpdatable = in.readParcelable(NotUpdatable.class.getClassLoader());
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    @Override
    public String toString() {
        // Nested objects appear through their own toString, so one call prints the whole tree.
        return "Version{" +
                "versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", minimumOsVersion='" + minimumOsVersion + '\'' +
                ", changeLog=" + changeLog +
                ", notUpdatable=" + notUpdatable +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionCode);
        dest.writeString(versionName);
        dest.writeString(minimumOsVersion);
        dest.writeParcelable(changeLog, flags);
        dest.writeParcelable(notUpdatable, flags);
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMinimumOsVersion() {
        return minimumOsVersion;
    }

    public void setMinimumOsVersion(String minimumOsVersion) {
        this.minimumOsVersion = minimumOsVersion;
    }

    public ChangeLog getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(ChangeLog changeLog) {
        this.changeLog = changeLog;
    }

    public NotUpdatable getNotUpdatable() {
        return notUpdatable;
    }

    public void setNotUpdatable(NotUpdatable notUpdatable) {
        this.notUpdatable = notUpdatable;
    }

}
