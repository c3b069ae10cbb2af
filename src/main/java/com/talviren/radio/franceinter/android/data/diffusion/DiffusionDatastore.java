package com.talviren.radio.franceinter.android.data.diffusion;

import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.radio.franceinter.android.data.exception.DataException;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Datastore for diffusion operations.
 */
public interface DiffusionDatastore {
    //region Diffusions

    Diffusion getDiffusion(String showId, String diffusionId) throws DataException;

    /**
     * Looks up a diffusion without a show id, unlike getDiffusion which needs both ids.
     */
    Diffusion getDiffusionById(String diffusionId) throws DataException;

    /**
     * items and page are boxed, so callers may pass null instead of a number.
     */
    List<Diffusion> getDiffusionsByShow(String showId, Integer items, Integer page) throws DataException;

    List<Diffusion> getDiffusionsByShow(String showId, Integer items, Integer page, Boolean aodOnly) throws DataException;

    /**
     * Takes a list of show ids, while the date and top-diffusion queries take showIds as a single
     * String.
     */
    List<Diffusion> getDiffusionsByShows(List<String> showId, Integer items, Integer page, Boolean aodOnly) throws DataException;

    /**
     * Suspending call: the Continuation receives the result list, and the returned Object is
     * either that result or a suspension marker.
     */
    Object getDiffusionsByShowsAfterDate(String showIdList, Integer items, Boolean aodOnly, long startDateTs, Continuation<? super List<? extends Diffusion>> continuation) throws DataException;

    //endregion

    //region top diffusions

    /**
     * Looks for the top diffused shows in a time range defined by startTs and endTs.
     * @param showIds shows filter for the query
     * @param limit max result to retrieve
     * @param startTs start of the time range
     * @param endTs end of the time range
     */
    Object getTopDiffusionsPlayed(String showIds, int limit, long startTs, long endTs, Continuation<? super List<? extends Diffusion>> continuation) throws DataException;

    //endregion

    Object getLatestDiffusionsByShowIds(List<String> showIds, int limit, Continuation<? super List<? extends Diffusion>> continuation) throws DataException;

    /**
     * Extra time shift (in seconds) of AOD resources.
     */
    int getAodTimeshiftExtraSeconds();
}
