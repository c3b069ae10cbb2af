/*
 * Converts a domain Choice into a ChoiceUi by copying its id and label, with no other
 * transformation.
 */
package com.talviren.android.rfengage.ui.model.mapper

import com.talviren.android.rfengage.domain.models.Choice
import com.talviren.android.rfengage.ui.model.ChoiceUi

internal class ChoiceUiMapper : (Choice) -> ChoiceUi {

    override fun invoke(choice: Choice): ChoiceUi {
        return ChoiceUi(id = choice.id, label = choice.label)
    }
}
