/*
 * Singleton holder for the cap on how many answers are kept.
 */
package com.talviren.android.rfengage.domain.models;

public final class Constants {

    public static final Constants INSTANCE = new Constants();

    private static final int MAX_ANSWERS_TO_KEEP = 4;

    private Constants() {

    }

    /**
     * Caps the count at 4: 3 stays 3, and 7 becomes 4.
     */
    public final int getMaxAnswersToKeep(int numberOfAnswers) {
        return numberOfAnswers <= MAX_ANSWERS_TO_KEEP ? numberOfAnswers : MAX_ANSWERS_TO_KEEP;
    }
}
