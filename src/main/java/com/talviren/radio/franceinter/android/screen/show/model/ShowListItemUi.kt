package com.talviren.radio.franceinter.android.screen.show.model

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem

/**
 * Base type for every row of the show list. Each subclass fixes its own Type, so a list adapter
 * can pick a view type from type alone without checking the class.
 */
open class ShowListItemUi(val type: Type) {

    /**
     * NEXT_DIFFUSION and NEXT_INTERACTION have no subclass here, so a row of either type must come
     * from another subclass or from a direct instance of this open class.
     */
    enum class Type {
        PROGRESS,
        SHOW_CONTENT,
        NEXT_DIFFUSION,
        NEXT_INTERACTION,
        DATE_SEPARATOR,
        PAST_DIFFUSIONS_HEADER,
        PAST_DIFFUSION,
        INFORMATION_LIMIT_CONTENT,
    }

    /**
     * Progress content item
     */
    object Progress : ShowListItemUi(Type.PROGRESS)

    /**
     * Show content item
     *
     * @property showDto show information
     * @property interactionDto interaction with show
     */
    data class ShowContent(
        val showDto: ShowDto,
        val interactionDto: InteractionDto?,
    ) : ShowListItemUi(Type.SHOW_CONTENT)

    /**
     * Historic header content item
     *
     * @property showDto show information
     */
    data class PreviousDiffusionsHeader(
        val showDto: ShowDto,
    ) : ShowListItemUi(Type.PAST_DIFFUSIONS_HEADER)

    /**
     * Date separator content item
     *
     * @property date formatted date String
     */
    data class DateSeparatorUi(
        val date: String,
    ) : ShowListItemUi(Type.DATE_SEPARATOR)

    /**
     * Past diffusion card
     *
     * @property actualityBlockItem content of a past diffusion
     */
    data class PastDiffusionUi(
        val actualityBlockItem: ActualityBlockItem,
    ) : ShowListItemUi(Type.PAST_DIFFUSION)

    /**
     * Information limit item
     */
    object InformationLimitContent : ShowListItemUi(Type.INFORMATION_LIMIT_CONTENT)
}
