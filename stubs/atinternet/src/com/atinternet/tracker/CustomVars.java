/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class CustomVars {

    final List<CustomVar> vars = new ArrayList<>();

    public CustomVar add(int varId, String value, CustomVar.CustomVarType type) {
        CustomVar customVar = new CustomVar(varId, value, type);
        vars.add(customVar);
        return customVar;
    }
}
