/*
 * Serves actualities from a JSON file at a fixed path, read through Helper, instead of the
 * network, under the same ActualityDatastore contract. Both methods read and parse the whole file
 * on every call and ignore their arguments. They copy the parsed data, included and links into an
 * ActualityList. A JsonSyntaxException becomes a DataException whose message names the method.
 */
package com.talviren.radio.franceinter.android.data.actuality

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList
import com.talviren.android.cruiserapi.publicapi.model.result.list.ActualityList
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.mock.Helper
import javax.inject.Inject

class MockActualityDatastore @Inject constructor(
    val context: Context,
    val gson: Gson,
    val helper: Helper
) : ActualityDatastore {

    companion object {
        /**
         * Relative path handed to Helper together with the context; both methods read this same
         * file.
         */
        private const val MOCK_ACTUALITIES_JSON_PATH: String = "mock/actualities.json"
    }

    override fun getActualitiesFilterByThemes(
        flux_radio_component_filter7: Int?,
        created_time_gte: Long,
        anyRelations: List<String>
    ): AbstractResultList<Actuality> {
        return try {
            val actualities = helper.getResponseFromJsonFile(
                    gson,
                    MOCK_ACTUALITIES_JSON_PATH,
                    CruiserResponseList::class.java,
                    context
                )

            // Links are copied from the file. A caller following them lands in
            // getActualitiesNextPage, which returns this same list again.
            ActualityList(
                list = actualities.data,
                included = actualities.included,
                links = actualities.links
            )
        } catch (e: JsonSyntaxException) {
            throw DataException(message = "Json Syntax Error : getActualitiesFilterByThemes", cause = e)
        }
    }

    /**
     * The link is never used, so every page has the same mock content.
     */
    override fun getActualitiesNextPage(link: String): AbstractResultList<Actuality> {
        return try {
            val actualities = helper.getResponseFromJsonFile(
                gson,
                MOCK_ACTUALITIES_JSON_PATH,
                CruiserResponseList::class.java,
                context
            )

            ActualityList(
                list = actualities.data,
                included = actualities.included,
                links = actualities.links
            )
        } catch (e: JsonSyntaxException) {
            throw DataException(message = "Json Syntax Error : getActualitiesNextPage", cause = e)
        }
    }
}
