/*
 * A finished request leaves LOADED on success and UNDEFINED otherwise.
 */
package com.bellemex.adspace.models;

/** Where an ad space is in its life: nothing asked yet, loading, showing an ad, paused. */
public enum AdState {
    UNDEFINED, LOADING, LOADED, RESUMED, PAUSED, CLOSED
}
