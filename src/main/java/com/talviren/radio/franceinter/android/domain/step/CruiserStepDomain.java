/*
 * Finds the StepDto covering a given time and keeps the last fetched step list as a cache.
 * getStepForTime first searches that cached list. On a miss it requests the steps of a 24-hour
 * window centred on the time and maps them with the AOD timeshift extra seconds, the server clock
 * and the API endpoint. It then replaces the cache with the sorted result and searches again, and
 * any DataException makes the lookup return null.
 */
package com.talviren.radio.franceinter.android.domain.step;

import androidx.core.util.Pair;

import com.talviren.android.cruiserapi.publicapi.model.Step;

import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;
import com.talviren.radio.franceinter.android.domain.step.utils.StepUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CruiserStepDomain implements StepDomain {
    /**
     * Passed as the limit and offset arguments of every step request made on a cache miss.
     */
    private static final Integer STEP_LIMIT = 100;
    private static final Integer STEP_OFFSET = 0;

    /**
     * Cache of the last mapped and sorted step list, starting empty; each miss replaces it
     * wholesale rather than merging new steps in.
     */
    private ArrayList<StepDto> lastTimeshiftLiveStep;

    // Repositories
    private final DiffusionRepository diffusionRepository;
    private final BuildConfigRepository buildConfigRepository;

    // Datastores
    private final StepDatastore stepDatastore;
    private final ServerClockDatastore serverClockDatastore;

    // Mappers
    private final StepDto.Mapper stepDtoMapper;

    public CruiserStepDomain(DiffusionRepository diffusionRepository,
                             BuildConfigRepository buildConfigRepository,
                             StepDatastore stepDatastore,
                             ServerClockDatastore serverClockDatastore,
                             StepDto.Mapper stepDtoMapper) {
        this.lastTimeshiftLiveStep = new ArrayList<>();
        this.diffusionRepository = diffusionRepository;
        this.buildConfigRepository = buildConfigRepository;
        this.stepDatastore = stepDatastore;
        this.serverClockDatastore = serverClockDatastore;
        this.stepDtoMapper = stepDtoMapper;
    }

    /**
     * Returns the pair of 12 hours before and 12 hours after the given date, e.g. 10:00 gives
     * 22:00 the previous day to 22:00 the same day.
     */
    private Pair getPeriodDayForDate(Date date) {

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        cal.add(Calendar.HOUR, -12);
        Date startDate = cal.getTime();

        Calendar cal2 = Calendar.getInstance();

        cal2.setTime(date);
        cal2.add(Calendar.HOUR, 12);
        Date endDate = cal2.getTime();
        return new Pair(startDate, endDate);
    }

    @Override
    public StepDto getStepForTime(long time) {
        ArrayList<StepDto> listSteps = null;
        try {
            listSteps = lastTimeshiftLiveStep;

            StepDto stepDto = StepUtils.getStepForTime(listSteps, time);
            // If nothing found in cache we request the steps from the Api
            if (stepDto == null) {
                long serverClockMillis = serverClockDatastore.serverSyncTimeMillis();
                String endpoint = buildConfigRepository.getExternalApiEndPoint();
                Date dateRequest = new Date(time);
                Pair period = getPeriodDayForDate(dateRequest);

                List<Step> nextStepList = stepDatastore.getStepsForTimeRange((Date) period.first, (Date) period.second, STEP_LIMIT, STEP_OFFSET);
                int aodTimeshiftExtraSeconds = diffusionRepository.getAODTimeshiftExtraSeconds();
                listSteps = stepDtoMapper.fromSteps(nextStepList, aodTimeshiftExtraSeconds, serverClockMillis, endpoint);
                // The cache takes this list before sorting, but it is the same object and is
                // sorted in place, so the cached list ends up sorted too.
                this.lastTimeshiftLiveStep = listSteps;
                Collections.sort(listSteps);
                stepDto = StepUtils.getStepForTime(listSteps, time);
            }

            return stepDto;
        } catch (DataException e) {
            return null;
        }
    }
}
