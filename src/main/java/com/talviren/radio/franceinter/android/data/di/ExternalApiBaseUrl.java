package com.talviren.radio.franceinter.android.data.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the external api base url.
 */
@Qualifier
@Retention(RetentionPolicy.CLASS)
public @interface ExternalApiBaseUrl {
}
