/*
 * Defines the row models of a headlines list and turns content models into those rows. Each row
 * type is a case of one sealed hierarchy, and each row except the theme navigation and limit
 * notice carries the HeadlineSectionUi it belongs to. Article, show and diffusion rows come in Big
 * and Small forms that differ only in a fixed isBigLayout flag. Mapper picks the row class from
 * the runtime type of an ActualityUi and returns null when no case matches.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model

import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import javax.inject.Inject

/**
 * Sealed, so a when over HeadlineUi can be exhaustive without an else branch.
 */
sealed class HeadlineUi {

    data class HeadlineHeaderListItem(
        val sectionUi: HeadlineSectionUi,
    ) : HeadlineUi()

    /**
     * Holds further HeadlineUi rows, so rows can nest; the item count is not checked here.
     */
    data class HeadlineTwoColumnsListItem(
        val items: List<HeadlineUi>,
    ) : HeadlineUi()

    data class HeadlineInteractionListItem(
        val sectionUi: HeadlineSectionUi,
        val interactionHeadlineUi: HeadlineInteractionUi,
    ) : HeadlineUi()

    data class HeadlineThemesNavigation(
        val themes: List<BrowsableTheme>,
    ) : HeadlineUi()

    /**
     * A single shared instance with no data, so any two references to it are equal.
     */
    object HeadlineLimitContentInformation : HeadlineUi()

    /**
     * isBigLayout is never passed in by callers: Big always sets true and Small always sets false,
     * so code can branch on the flag instead of the subtype.
     */
    sealed class HeadlineArticleListItem(open val sectionUi: HeadlineSectionUi, open val articleUi: ArticleUi, open val isBigLayout: Boolean) : HeadlineUi() {
        data class Big(override val sectionUi: HeadlineSectionUi, override val articleUi: ArticleUi) : HeadlineArticleListItem(sectionUi, articleUi, isBigLayout = true)
        data class Small(override val sectionUi: HeadlineSectionUi, override val articleUi: ArticleUi) : HeadlineArticleListItem(sectionUi, articleUi, isBigLayout = false)
    }

    sealed class HeadlineShowListItem(open val sectionUi: HeadlineSectionUi, open val showUi: ShowUi, open val isBigLayout: Boolean) : HeadlineUi() {
        data class Big(override val sectionUi: HeadlineSectionUi, override val showUi: ShowUi) : HeadlineShowListItem(sectionUi, showUi, isBigLayout = true)
        data class Small(override val sectionUi: HeadlineSectionUi, override val showUi: ShowUi) : HeadlineShowListItem(sectionUi, showUi, isBigLayout = false)
    }

    sealed class HeadlineDiffusionListItem(open val sectionUi: HeadlineSectionUi, open val diffusionUi: DiffusionUi, open val isBigLayout: Boolean) : HeadlineUi() {
        data class Big(override val sectionUi: HeadlineSectionUi, override val diffusionUi: DiffusionUi) : HeadlineDiffusionListItem(sectionUi, diffusionUi, isBigLayout = true)
        data class Small(override val sectionUi: HeadlineSectionUi, override val diffusionUi: DiffusionUi) : HeadlineDiffusionListItem(sectionUi, diffusionUi, isBigLayout = false)
    }

    /**
     * All six variants hold the same two fields and differ only by class. Two variants with equal
     * fields are still not equal, because data-class equals compares classes too.
     */
    sealed class HeadlineCarrouselListItem(open val sectionUi: HeadlineSectionUi, open val items: List<HeadlineUi>) : HeadlineUi() {
        data class HeadlineCarrouselInfoListItem(override val sectionUi: HeadlineSectionUi, override val items: List<HeadlineUi>) : HeadlineCarrouselListItem(sectionUi, items)
        data class HeadlineCarrouselMusicListItem(override val sectionUi: HeadlineSectionUi, override val items: List<HeadlineUi>) : HeadlineCarrouselListItem(sectionUi, items)
        data class HeadlineCarrouselFocusListItem(override val sectionUi: HeadlineSectionUi, override val items: List<HeadlineUi>) : HeadlineCarrouselListItem(sectionUi, items)
        data class HeadlineCarrouselCultureListItem(override val sectionUi: HeadlineSectionUi, override val items: List<HeadlineUi>) : HeadlineCarrouselListItem(sectionUi, items)
        data class HeadlineCarrouselHumorListItem(override val sectionUi: HeadlineSectionUi, override val items: List<HeadlineUi>) : HeadlineCarrouselListItem(sectionUi, items)
        data class HeadlineWeLikeWeTalkAboutDailyLifeListItem(override val sectionUi: HeadlineSectionUi, override val items: List<HeadlineUi>) : HeadlineCarrouselListItem(sectionUi, items)
    }

    /**
     * Unlike the article, show and diffusion families, event rows have no size flag, and each one
     * keeps its own content field.
     */
    sealed class HeadlineEventListItem(open val sectionUi: HeadlineSectionUi) : HeadlineUi() {
        data class Article(override val sectionUi: HeadlineSectionUi, val articleUi: ArticleUi) : HeadlineEventListItem(sectionUi)
        data class Show(override val sectionUi: HeadlineSectionUi, val showUi: ShowUi) : HeadlineEventListItem(sectionUi)
        data class Diffusion(override val sectionUi: HeadlineSectionUi, val diffusionUi: DiffusionUi) : HeadlineEventListItem(sectionUi)
    }

    /**
     * The no-argument injectable constructor lets a javax.inject injector create Mapper with no
     * extra binding. It holds no state.
     */
    class Mapper @Inject constructor() {

        /**
         * Branches are tried in order and the first match wins. A value that is both a DiffusionUi
         * and an ArticleUi becomes a diffusion row. Any other ActualityUi gives null, which
         * callers must drop or handle.
         */
        fun headlineBigListItemFromActualityUi(section: HeadlineSectionUi, actuality: ActualityUi): HeadlineUi? =
            when (actuality) {
                is DiffusionUi -> HeadlineDiffusionListItem.Big(section, actuality)
                is ArticleUi -> HeadlineArticleListItem.Big(section, actuality)
                is ShowUi -> HeadlineShowListItem.Big(section, actuality)
                else -> null
            }

        /**
         * Uses the same branch order as the Big mapping, so the two results differ only in
         * isBigLayout.
         */
        fun headlineSmallListItemFromActualityUi(section: HeadlineSectionUi, actuality: ActualityUi): HeadlineUi? =
            when (actuality) {
                is DiffusionUi -> HeadlineDiffusionListItem.Small(section, actuality)
                is ArticleUi -> HeadlineArticleListItem.Small(section, actuality)
                is ShowUi -> HeadlineShowListItem.Small(section, actuality)
                else -> null
            }

        /**
         * Uses the same dispatch as the size mappings but builds event rows.
         */
        fun headlineEventListItemFromActualityUi(section: HeadlineSectionUi, actuality: ActualityUi): HeadlineUi? =
            when (actuality) {
                is DiffusionUi -> HeadlineEventListItem.Diffusion(section, actuality)
                is ArticleUi -> HeadlineEventListItem.Article(section, actuality)
                is ShowUi -> HeadlineEventListItem.Show(section, actuality)
                else -> null
            }

        /**
         * The is check smart-casts actuality, so it can be passed where a HeadlineInteractionUi is
         * expected. Every other type gives null.
         */
        fun headlineInteractionListItemFromActualityUi(section: HeadlineSectionUi, actuality: ActualityUi): HeadlineUi? =
            when (actuality) {
                is HeadlineInteractionUi -> HeadlineInteractionListItem(section, actuality)
                else -> null
            }

    }
}
