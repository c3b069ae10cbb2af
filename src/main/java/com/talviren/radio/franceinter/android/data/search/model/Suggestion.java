/*
 * Base type for suggestions, whose subclasses must implement Parcelable's methods.
 */
package com.talviren.radio.franceinter.android.data.search.model;

import android.os.Parcelable;

public abstract class Suggestion implements Parcelable {
}
