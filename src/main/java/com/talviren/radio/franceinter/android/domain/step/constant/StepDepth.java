/*
 * Holds the one depth value that the step timeline asks for per station.
 */
package com.talviren.radio.franceinter.android.domain.step.constant;

public abstract class StepDepth {
    public static final int ONE = 1;
}
