/*
 * Takes the first entry of a theme list as the main theme, for either the web API model or its
 * DTO; a null or empty list gives null.
 */
package com.talviren.radio.franceinter.android.domain.article.utils

import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.franceinter.android.domain.taxonomy.model.TaxonomyDto

object ArticleUtils {

    /**
     * The article's first theme, or null when it has none.
     */
    @JvmStatic
    fun getMainTheme(themes: List<Taxonomy>?): Taxonomy? = themes?.firstOrNull()

    /**
     * The same first-entry rule, applied to the DTO list.
     */
    @JvmStatic
    fun getMainThemeDto(themes: List<TaxonomyDto>?): TaxonomyDto? = themes?.firstOrNull()
}
