/*
 * Turns a mixed list of API actualities into display DTOs in the same order, choosing the mapping
 * by the runtime type of each item.
 */
package com.talviren.radio.franceinter.android.domain.actuality.utils;

import com.talviren.android.cruiserapi.model.Actuality;
import com.talviren.android.cruiserapi.model.Article;
import com.talviren.android.cruiserapi.model.Diffusion;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;

import java.util.ArrayList;
import java.util.List;

public abstract class ActualityUtils {

    public static ArrayList<ActualityDto> generateActualityDtos(List<Actuality> actualities, int categoryColor) {
        ArrayList<ActualityDto> actualitiesDtos = new ArrayList<>();
        // Null and empty input both yield a new empty list, never null.
        if (actualities == null || actualities.isEmpty()) {
            return actualitiesDtos;
        }
        for (Actuality actuality : actualities) {
            // Only diffusions take the category color. Items that are neither a Diffusion nor an
            // Article are dropped, so the result can be shorter than the input.
            if (actuality instanceof Diffusion) {
                Diffusion diffusion = (Diffusion) actuality;
                actualitiesDtos.add(new DiffusionDto.Mapper().fromEntity(diffusion, categoryColor));
            } else if (actuality instanceof Article) {
                Article article = (Article) actuality;
                actualitiesDtos.add(new ArticleDto(article));
            }
        }
        return actualitiesDtos;
    }
}
