/*
 * Carries four display settings from the app to the consent tool in an immutable object: every
 * field is final and is set once by the constructor. Nothing is checked here, so the meanings of 0
 * and -1 are kept only by whoever reads the getters.
 */
package com.lanrovo.cmp.consent;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

/**
 * How the app wants the consent tool shown: its background, its size in pixels (0 for the
 * default) and the raw resource of its configuration (-1 for the library's default one).
 */
public class ConsentToolConfiguration {
    private final int homeBackgroundRes;
    private final int consentToolWidth;
    private final int consentToolHeight;
    private final int rawLanguageConfigFile;

    /**
     * The annotations only mark which resource kinds are meant; any int is accepted and stored as
     * given.
     */
    public ConsentToolConfiguration(@DrawableRes int homeBackgroundRes, int consentToolWidth, int consentToolHeight,
                                    @RawRes int rawLanguageConfigFile) {
        this.homeBackgroundRes = homeBackgroundRes;
        this.consentToolWidth = consentToolWidth;
        this.consentToolHeight = consentToolHeight;
        this.rawLanguageConfigFile = rawLanguageConfigFile;
    }

    public int getHomeBackgroundRes() { return homeBackgroundRes; }

    public int getConsentToolWidth() { return consentToolWidth; }

    public int getConsentToolHeight() { return consentToolHeight; }

    public int getRawLanguageConfigFile() { return rawLanguageConfigFile; }
}
