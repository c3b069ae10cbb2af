package com.talviren.radio.franceinter.android.domain.abtest;

/**
 * A/B test repository
 */
public interface ABTestRepository {

    /**
     * Is home view implemented with react or with native
     *
     * @return true if it is implemented in react, false otherwise
     */
    boolean homeReact();
}
