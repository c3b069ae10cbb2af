/*
 * Runs the check in two stages. show starts a background thread that downloads and parses the
 * version file, then posts the outcome to the main thread. There decide compares version codes and
 * may start the version message screen for a result. Any failure to fetch or parse, including a
 * non-200 answer, ends in onVersionCheckError. The Builder supplies the activity, the file's
 * address, and the colours and icon that are copied into the parsed info before the screen opens.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import fr.talviren.versionchecker.activity.VersionMessageActivity;
import fr.talviren.versionchecker.model.ApplicationInfo;
import fr.talviren.versionchecker.model.Version;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the application's version file (JSON, field names given by {@link SerializedName}), compares the
 * installed version code with the minimum and latest ones, and opens the version message screen
 * when a newer version exists: a version under the minimum is mandatory. The listener hears the
 * outcome on the main thread.
 */
public class VersionCheckDialog {

    public interface OnDialogListener {
        void onNewMandatoryVersionFound();

        void onNoNewMandatoryVersionFound();

        void onVersionCheckError();
    }

    /**
     * Used both to read the installed version code and to start the screen for a result, so it
     * must be an Activity.
     */
    private final Activity activity;
    private final String url;
    /**
     * The colours and icon are only copied into the ApplicationInfo sent to the screen; they stay
     * 0 when the builder never set them.
     */
    private final int primaryColor;
    private final int secondaryColor;
    private final int textColor;
    private final int buttonTextColor;
    private final int icon;

    private VersionCheckDialog(Builder builder) {
        this.activity = builder.activity;
        this.url = builder.url;
        this.primaryColor = builder.primaryColor;
        this.secondaryColor = builder.secondaryColor;
        this.textColor = builder.textColor;
        this.buttonTextColor = builder.buttonTextColor;
        this.icon = builder.icon;
    }

    /** Checks in the background; requestCode is the one the version screen is started with. */
    public void show(final OnDialogListener listener, final int requestCode) {
        // Bound to the main looper, so the listener and startActivityForResult run on the UI
        // thread while the download does not.
        final Handler main = new Handler(Looper.getMainLooper());
        // A new thread on each call: calling show twice runs two checks and tells the listener
        // twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApplicationInfo info = null;
                try {
                    info = read();
                } catch (Exception e) {
                    info = null;
                }
                // A final copy, because the posted anonymous Runnable can capture only final
                // locals.
                final ApplicationInfo result = info;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onVersionCheckError();
                        } else {
                            decide(result, listener, requestCode);
                        }
                    }
                });
            }
        }).start();
    }

    private ApplicationInfo read() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are 15 seconds; a timeout throws and is reported as an error.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // Any status other than 200 returns null, which show reports exactly like an
            // exception.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            // The naming strategy maps each field to its SerializedName value when it has one,
            // otherwise to its Java name.
            Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field field) {
                    SerializedName name = field.getAnnotation(SerializedName.class);
                    return name != null ? name.value() : field.getName();
                }
            }).create();
            // The body is decoded as UTF-8 whatever charset the response declares.
            return gson.fromJson(new InputStreamReader(in, "UTF-8"), ApplicationInfo.class);
        } finally {
            // Disconnects on every path, including the early null return and parse failures.
            connection.disconnect();
        }
    }

    /**
     * Turns a version's code text into a number: " 42 " gives 42 after trim, while a missing
     * version, a missing code or text such as "4.2" gives -1.
     */
    private static long code(Version version) {
        if (version == null || version.getVersionCode() == null) {
            return -1;
        }
        try {
            return Long.parseLong(version.getVersionCode().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void decide(ApplicationInfo info, OnDialogListener listener, int requestCode) {
        long installed;
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // The package's int version code, widened to long to compare with the parsed codes.
            installed = packageInfo.versionCode;
        } catch (Exception e) {
            // If the installed version cannot be read, no screen opens and the check ends as an
            // error.
            listener.onVersionCheckError();
            return;
        }
        // An unreadable entry gives -1, which never exceeds the installed code, so it can trigger
        // nothing.
        long latest = code(info.getLatestVersion());
        long minimum = code(info.getMinimumVersion());
        // Installed 10 with minimum 12 is mandatory; with minimum 10 it is not.
        boolean mandatory = minimum > installed;
        // The screen opens for a newer latest version or a mandatory minimum: installed 10, latest
        // 11, minimum 9 opens it as optional.
        if (latest > installed || mandatory) {
            info.setColorBgHeader(primaryColor);
            info.setColorBgButton(secondaryColor);
            info.setColorTextHeader(textColor);
            info.setColorTextButton(buttonTextColor);
            info.setIcon(icon);
            // The info travels as an extra, and this path always marks the version as updatable.
            Intent intent = new Intent(activity, VersionMessageActivity.class)
                    .putExtra("VersionCheckerApplicationInfo", info)
                    .putExtra("VersionCheckerIsMandatoryVersion", mandatory)
                    .putExtra("VersionCheckerIsUpdatableVersion", true);
            // The screen's outcome returns to the activity's onActivityResult with requestCode,
            // not to the listener.
            activity.startActivityForResult(intent, requestCode);
        }
        // Reported whether or not the screen opened, so an optional update or no update both reach
        // onNoNewMandatoryVersionFound.
        if (mandatory) {
            listener.onNewMandatoryVersionFound();
        } else {
            listener.onNoNewMandatoryVersionFound();
        }
    }

    /**
     * activity and url are required by the constructor; the colours and icon are optional and
     * default to 0.
     */
    public static class Builder {
        private final Activity activity;
        private final String url;
        private int primaryColor;
        private int secondaryColor;
        private int textColor;
        private int buttonTextColor;
        private int icon;

        public Builder(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        public Builder setPrimaryColor(int color) {
            this.primaryColor = color;
            return this;
        }

        public Builder setSecondaryColor(int color) {
            this.secondaryColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setButtonTextColor(int color) {
            this.buttonTextColor = color;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Each build copies the builder's current values into final fields, so later setter calls
         * leave an already built dialog unchanged.
         */
        public VersionCheckDialog build() {
            return new VersionCheckDialog(this);
        }
    }
}
