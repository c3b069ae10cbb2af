/*
 * Loads a station's program steps from the public Cruiser API for a date range, one page at a
 * time. Both methods send the same station id, filter list and field selection. They differ only
 * in which related resources they ask to include: getStepsByDay also pulls child steps with their
 * diffusions, shows, producers and manifestations, while getStepsForTimeRange stays at the top
 * level. Any CruiserException is logged and rethrown as a DataException with the original as
 * cause.
 */
package com.talviren.radio.franceinter.android.data.step

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import java.util.Date
import javax.inject.Inject

/**
 * Fetch station steps datas using the public Cruiser API.
 */
class CruiserStepDatastore @Inject constructor(
  private val publicCruiser: PublicCruiser
) : StepDatastore {

  companion object {
    private val LOG_TAG = StepDatastore::class.java.simpleName
    private const val FIELD_DIFFUSION_TITLE = "title"
    private const val FIELD_DIFFUSION_START_TIME = "startTime"
    private const val FIELD_DIFFUSION_END_TIME = "endTime"
    private const val FIELD_DIFFUSION_MAIN_IMAGE = "mainImage"
    private const val FIELD_DIFFUSION_VISUALS = "visuals"
    private const val FIELD_PERSONALITY_NAME = "name"
    private const val FIELD_SHOW_TITLE = "title"
    private const val FIELD_SHOW_VISUALS = "visuals"
    private const val FIELD_SHOW_BUSINESS_REFERENCE = "businessReference"
    /**
     * Names the attributes requested for Diffusion, Personality and Show objects, built once and
     * shared by both queries.
     */
    private val QUERY_FIELDS_GET_STEPS_BY_DAY = QueryFields.get()
      .add(
        com.talviren.android.cruiserapi.publicapi.model.Diffusion::class.java,
        FIELD_DIFFUSION_TITLE,
        FIELD_DIFFUSION_START_TIME,
        FIELD_DIFFUSION_END_TIME,
        FIELD_DIFFUSION_MAIN_IMAGE,
        FIELD_DIFFUSION_VISUALS
      ).add(
        com.talviren.android.cruiserapi.publicapi.model.Personality::class.java,
        FIELD_PERSONALITY_NAME
      ).add(
        com.talviren.android.cruiserapi.publicapi.model.Show::class.java,
        FIELD_SHOW_TITLE,
        FIELD_SHOW_VISUALS,
        FIELD_SHOW_BUSINESS_REFERENCE
      )
  }

  @Throws(DataException::class)
  override suspend fun getStepsByDay(
    startDate: Date,
    endDate: Date,
    page: Int,
    pageSize: Int
  ): List<Step> {
    // One call returns a single page, and page and pageSize are passed through as given.
    return try {
      // The CHILDREN_STEP includes set this query apart from getStepsForTimeRange, so each
      // returned step also carries its nested steps and their related objects.
      publicCruiser.api.getStepsByStation(
        "1",
        startDate,
        endDate,
        null,
        listOf(1),
        page,
        pageSize,
        QUERY_FIELDS_GET_STEPS_BY_DAY,
        ReqInclude.DIFFUSION,
        ReqInclude.DIFFUSION_PRODUCERS,
        ReqInclude.CHILDREN_STEP,
        ReqInclude.CHILDREN_STEP_DIFFUSION,
        ReqInclude.CHILDREN_STEP_SHOW,
        ReqInclude.CHILDREN_STEP_SHOW_PRODUCER,
        ReqInclude.CHILDREN_STEP_DIFFUSION_PRODUCER,
        ReqInclude.CHILDREN_STEP_DIFFUSION_MANIFESTATION,
        ReqInclude.SHOW,
        ReqInclude.SHOW_PRODUCER,
        ReqInclude.DIFFUSION_MANIFESTATION
      )
    } catch (ex: CruiserException) {
      Log.w(LOG_TAG, "Error when getting all steps for one day from cruiser.", ex)
      // Wrapping keeps the Cruiser library's exception type away from callers, which declare only
      // DataException.
      throw DataException(cause = ex)
    }
  }

  @Throws(DataException::class)
  override fun getStepsForTimeRange(
    startDate: Date,
    endDate: Date,
    page: Int,
    pageSize: Int
  ): List<Step> {
    return try {
      // This is the same request as getStepsByDay without the CHILDREN_STEP includes, so nested
      // steps and their related objects are not asked for.
      publicCruiser.api.getStepsByStation(
        "1",
        startDate,
        endDate,
        null,
        listOf(1),
        page,
        pageSize,
        QUERY_FIELDS_GET_STEPS_BY_DAY,
        ReqInclude.DIFFUSION,
        ReqInclude.DIFFUSION_PRODUCERS,
        ReqInclude.SHOW,
        ReqInclude.SHOW_PRODUCER,
        ReqInclude.DIFFUSION_MANIFESTATION
      )
    } catch (ex: CruiserException) {
      Log.w(LOG_TAG, "Error when getting all steps for one day from cruiser.", ex)
      throw DataException(cause = ex)
    }
  }
}
