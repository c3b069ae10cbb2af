/*
 * Declares paged Step queries over a date range, one blocking and one suspending.
 */
package com.talviren.radio.franceinter.android.data.step;

import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.radio.franceinter.android.data.exception.DataException;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface StepDatastore {

  List<Step> getStepsForTimeRange(Date startTime, Date endTime, int pageIndex, int pageSize)
      throws DataException;

  /**
   * This is the Java view of a Kotlin suspend function: the list is either returned directly or
   * delivered later through the continuation.
   */
  Object getStepsByDay(Date startTime, Date endTime, int pageIndex, int pageSize,
      Continuation<? super List<? extends Step>> continuation) throws DataException;
}
