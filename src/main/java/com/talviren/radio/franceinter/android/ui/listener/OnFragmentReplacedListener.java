/*
 * Callback that receives a toolbar and whether it should be enabled.
 */
package com.talviren.radio.franceinter.android.ui.listener;

import androidx.appcompat.widget.Toolbar;

public interface OnFragmentReplacedListener {
    void onFragmentReplaced(Toolbar toolbar, boolean isToolbarEnabled);
}
