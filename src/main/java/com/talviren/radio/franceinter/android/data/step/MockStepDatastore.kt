/*
 * Returns steps read from bundled JSON files instead of the network, so code expecting a
 * StepDatastore can run offline. Each method parses its own file into a CruiserResponseList and
 * repackages its data, included and links as a StepList. The dates and paging arguments are not
 * used, so every call gives the same list.
 */
package com.talviren.radio.franceinter.android.data.step

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList
import com.talviren.android.cruiserapi.publicapi.model.result.list.StepList
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.mock.Helper
import java.util.Date
import javax.inject.Inject

/**
 * Fetch station steps datas using the mock json file.
 */
class MockStepDatastore @Inject constructor(
  private val context: Context,
  private val gson: Gson
) : StepDatastore {

  companion object {
    private const val MOCK_STEPS_JSON_PATH = "mock/steps.json"
    private const val MOCK_STEPS_BY_DAY_JSON_PATH = "mock/steps_by_day.json"
  }

  @Throws(DataException::class)
  override suspend fun getStepsByDay(
    startDate: Date,
    endDate: Date,
    page: Int,
    pageSize: Int
  ): List<Step> {
    try {
      // The return inside let leaves the method directly with the built StepList.
      Helper().getResponseFromJsonFile(
          gson,
          MOCK_STEPS_BY_DAY_JSON_PATH,
          CruiserResponseList::class.java,
          context
        )
        .let {
          return StepList(it.data, it.included, it.links)
        }
    } catch (e: JsonSyntaxException) {
      throw DataException("Json Syntax Error : getStepsByDay", e)
    }
  }

  @Throws(DataException::class)
  override fun getStepsForTimeRange(
    startDate: Date,
    endDate: Date,
    page: Int,
    pageSize: Int
  ): List<Step> {
    try {
      // This reads steps.json rather than steps_by_day.json, which is the only difference from
      // getStepsByDay.
      Helper().getResponseFromJsonFile(
          gson,
          MOCK_STEPS_JSON_PATH,
          CruiserResponseList::class.java,
          context
        )
        .let {
          return StepList(it.data, it.included, it.links)
        }
    } catch (e: JsonSyntaxException) {
      throw DataException("Json Syntax Error : getStepsForTimeRange", e)
    }
  }
}
