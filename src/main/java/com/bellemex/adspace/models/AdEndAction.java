/*
 * Returned by retrieveAdEndAction; a controller starts with CLOSE.
 */
package com.bellemex.adspace.models;

/** What an ad space does when an ad ends: close, or keep the last frame. */
public enum AdEndAction {
    CLOSE, KEEP
}
