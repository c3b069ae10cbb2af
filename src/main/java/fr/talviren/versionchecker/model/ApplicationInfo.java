/*
 * Parcelable holder of one application's version-check data: id, name and platform strings, latest
 * and minimum Version, four colours and an icon value. It travels between components inside a
 * Parcel. The protected constructor reads fields in exactly the order writeToParcel writes them:
 * strings first, then the two nested Versions, then the five ints. Any field that is added or
 * moved must therefore change in both places together. VersionMessageActivity reads the name, the
 * latest version, the colours and the id.
 */
package fr.talviren.versionchecker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplicationInfo implements Parcelable {

    private String id;
    private String name;
    private String platform;
    private Version latestVersion;
    private Version minimumVersion;
    /**
     * Colour fields hold packed ARGB ints, passed straight to the toolbar and button colour
     * setters in VersionMessageActivity.
     */
    private int colorBgHeader;
    private int colorTextHeader;
    private int colorBgButton;
    private int colorTextButton;
    private int icon;

    public ApplicationInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, two Versions, five ints. Any
     * mismatch would shift every later field.
     */
    protected ApplicationInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        platform = in.readString();
        // Uses Version's class loader so the nested Parcelable can be resolved; a null written by
        // writeParcelable comes back as null.
        latestVersion = in.readParcelable(Version.class.getClassLoader());
        minimumVersion = in.readParcelable(Version.class.getClassLoader());
        colorBgHeader = in.readInt();
        colorTextHeader = in.readInt();
        colorBgButton = in.readInt();
        colorTextButton = in.readInt();
        icon = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel; newArray supports typed arrays.
     */
    public static final Creator<ApplicationInfo> CREATOR = new Creator<ApplicationInfo>() {
        @Override
        public ApplicationInfo createFromParcel(Parcel in) {
            return new ApplicationInfo(in);
        }

        @Override
        public ApplicationInfo[] newArray(int size) {
            return new ApplicationInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ApplicationInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", platform='" + platform + '\'' +
                ", latestVersion=" + latestVersion +
                ", minimumVersion=" + minimumVersion +
                ", colorBgHeader=" + colorBgHeader +
                ", colorTextHeader=" + colorTextHeader +
                ", colorBgButton=" + colorBgButton +
                ", colorTextButton=" + colorTextButton +
                ", icon=" + icon +
                '}';
    }

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are passed on to both nested Versions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(platform);
        dest.writeParcelable(latestVersion, flags);
        dest.writeParcelable(minimumVersion, flags);
        dest.writeInt(colorBgHeader);
        dest.writeInt(colorTextHeader);
        dest.writeInt(colorBgButton);
        dest.writeInt(colorTextButton);
        dest.writeInt(icon);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Version getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(Version latestVersion) {
        this.latestVersion = latestVersion;
    }

    public Version getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(Version minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public int getColorBgHeader() {
        return colorBgHeader;
    }

    public void setColorBgHeader(int colorBgHeader) {
        this.colorBgHeader = colorBgHeader;
    }

    public int getColorTextHeader() {
        return colorTextHeader;
    }

    public void setColorTextHeader(int colorTextHeader) {
        this.colorTextHeader = colorTextHeader;
    }

    public int getColorBgButton() {
        return colorBgButton;
    }

    public void setColorBgButton(int colorBgButton) {
        this.colorBgButton = colorBgButton;
    }

    public int getColorTextButton() {
        return colorTextButton;
    }

    public void setColorTextButton(int colorTextButton) {
        this.colorTextButton = colorTextButton;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
