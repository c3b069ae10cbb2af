package com.talviren.android.rfengage.ui.screens.pollquestion;

import com.talviren.android.rfengage.ui.model.ChoiceUi;

/**
 * Interface definition for a callback to be invoked when a choice is clicked
 */
public interface ChoiceClickListener {
    /**
     * Callback when a {@link ChoiceUi} element is clicked
     */
    void onClick(ChoiceUi choiceUi);
}
