/*
 * Builds a SegmentUi from a domain Interaction: text becomes title, the type is translated
 * one-to-one, and each choice passes through ChoiceUiMapper in order.
 */
package com.talviren.android.rfengage.ui.model.mapper

import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.ui.model.SegmentUi

internal class SegmentUiMapper : (Interaction) -> SegmentUi {

    /**
     * The when has no else branch, so a new Interaction.Type will not compile here until it is
     * mapped.
     */
    fun getType(segmentDtoType: Interaction.Type): SegmentUi.Type {
        return when (segmentDtoType) {
            Interaction.Type.Audio -> SegmentUi.Type.Audio
            Interaction.Type.Poll -> SegmentUi.Type.Poll
            Interaction.Type.Combined -> SegmentUi.Type.Combined
        }
    }

    override fun invoke(interaction: Interaction): SegmentUi {
        return SegmentUi(
            id = interaction.id,
            title = interaction.text,
            type = getType(interaction.type),
            choices = interaction.choices.map { ChoiceUiMapper().invoke(it) },
        )
    }
}
