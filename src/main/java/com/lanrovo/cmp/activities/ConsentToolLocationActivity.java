/*
 * Reuses the whole consent screen and its accept and refuse handling, replacing only the message
 * text.
 */
package com.lanrovo.cmp.activities;

import com.lanrovo.cmp.R;

/**
 * The consent tool shown for the location-based consent: the same choice, with its own text.
 */
public class ConsentToolLocationActivity extends ConsentToolActivity {

    @Override
    protected int getMessageResId() {
        return R.string.cmp_tool_location_message;
    }
}
