package com.talviren.radio.franceinter.android.domain.show;

import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import kotlin.coroutines.Continuation;

/**
 * Source of show details, exposed as a Kotlin suspend function.
 */
public interface ShowRepository {

    /**
     * Method to request a show.
     *
     * @param stepId Id to identify a timeshift.
     * @param date   the date of air.
     * @return the object generated.
     * @throws DataException
     */
    Object getShow(String stepId, String date, Continuation<? super ShowDto> continuation) throws DataException;
}
