/*
 * Loads one show from the injected ShowDatastore and maps it to a ShowDto for the domain layer.
 */
package com.talviren.radio.franceinter.android.data.show

import com.talviren.radio.franceinter.android.domain.show.ShowRepository
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

import javax.inject.Inject

/**
 * Show repository used to access the data
 */
class ShowRepositoryImpl @Inject constructor(
    private val showDatastore: ShowDatastore,
    private val showDtoMapper: ShowDto.Mapper
) : ShowRepository {

    override suspend fun getShow(
        showId: String,
        stationId: String
    ): ShowDto {
        // The datastore receives null as the station, and stationId is used only by the mapper.
        // Any DataException from the datastore propagates to the caller.
        val mShow = showDatastore.getShow(showId, null)
        return showDtoMapper.fromShow(mShow, stationId)
    }
}
