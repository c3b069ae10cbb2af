/*
 * Declares DiffusionHistory lookups by diffusion or by content id. It also declares methods that
 * take lists of actualities or steps, with a start index, a limit and a show id, and return DTO
 * lists.
 */
package com.talviren.radio.franceinter.android.domain.history;

import com.talviren.android.cruiserapi.publicapi.model.Actuality;
import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface HistoryRepository {

  List<ActualityDto> getActualitiesWithDiffusionHistory(
      List<? extends Actuality> actualities,
      int startIndex,
      long limit,
      String showId
  );

  DiffusionHistory getDiffusionHistory(DiffusionDto diffusion);

  DiffusionHistory getDiffusionHistory(String contentId);

  /**
   * Kotlin suspend shape: the List<StepDto> is delivered through the continuation. The Object
   * return is either that list or the coroutine suspension marker.
   */
  Object getStepsWithDiffusionHistory(
      List<? extends Step> steps,
      int startIndex,
      long limit,
      String showId,
      Continuation<? super List<StepDto>> continuation
  );
}
