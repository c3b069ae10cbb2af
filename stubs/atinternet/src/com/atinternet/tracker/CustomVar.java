/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class CustomVar {

    public enum CustomVarType { App, Screen }

    final int varId;
    final String value;
    final CustomVarType type;

    CustomVar(int varId, String value, CustomVarType type) {
        this.varId = varId;
        this.value = value;
        this.type = type;
    }
}
