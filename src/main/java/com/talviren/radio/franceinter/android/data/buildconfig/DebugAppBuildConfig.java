/*
 * Build configuration read from a private preferences file. The API endpoint comes from the
 * environment name stored there, and the two debugger switches come from boolean keys. With an
 * empty file it gives the PROD endpoint and both debuggers off. The keys are package-visible, so
 * other classes in the package can use the same names.
 */
package com.talviren.radio.franceinter.android.data.buildconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;

import javax.inject.Inject;

/**
 * Debug configuration: the endpoint and the debuggers are chosen in the debug settings, stored in
 * their own preferences; by default it behaves like the release configuration.
 */
public final class DebugAppBuildConfig implements BuildConfigRepository {

    static final String PREFERENCES_NAME = "debug_app_build_config";
    static final String KEY_ENVIRONMENT = "environment";
    static final String KEY_AT_DEBUGGER = "at_debugger";
    static final String KEY_LOG_DEBUGGER = "log_debugger";

    private final SharedPreferences preferences;

    @Inject
    public DebugAppBuildConfig(Context context) {
        // The preferences object is kept and read on every call, so a changed value shows at the
        // next call.
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getExternalApiEndPoint() {
        String name = preferences.getString(KEY_ENVIRONMENT, EnvironmentEndPointUrl.PROD.name());
        // The stored string is compared with each constant's name. An unknown name matches none
        // and falls through to PROD below.
        for (EnvironmentEndPointUrl environment : EnvironmentEndPointUrl.values()) {
            if (environment.name().equals(name)) {
                return environment.getEndPointUrl();
            }
        }
        return EnvironmentEndPointUrl.PROD.getEndPointUrl();
    }

    @Override
    public boolean isAtDebuggerEnabled() {
        // Both switches stay off unless true has been stored under their keys.
        return preferences.getBoolean(KEY_AT_DEBUGGER, false);
    }

    @Override
    public boolean isLogDebuggerEnabled() {
        return preferences.getBoolean(KEY_LOG_DEBUGGER, false);
    }
}
