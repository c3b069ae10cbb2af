package com.talviren.radio.franceinter.android.domain.preferences;

import com.talviren.radio.franceinter.android.data.restrictcontent.model.SpecificRestrictedShowDto;

import java.util.List;
import java.util.Set;

/**
 * Datastore storing preference information
 */
public interface PreferencesDatastore {

    /**
     * Check if user needs to see the Voxm onboarding screen
     * @return True if onboarding screen needs to be displayed
     */
    boolean needOnBoardingToBeShown();

    /**
     * Inform shared preferences that onboarding screen has been shown (will not be necessary to show it again)
     */
    void setOnBoardingHasBeenShown();

    /**
     * Check if user has already seen the alert dialog when exiting the application
     * @return True if Dialog has been displayed so it's not necessary to show it again
     */
    boolean hasDisplayedExitDialog();

    /**
     * Register the fact that the alert dialog has been displayed once
     */
    void setExitDialogDisplayed();

    /**
     * Retrieve the list of Voxm show ids for which we do not want to promote any segment
     * @return Set of show ids
     */
    Set<String> getVoxmShowIdsNotToPromote();

    /**
     * Add a VoxmShowId to the list for which we do not want to promote any segment
     * @param showId Unique identifier of the show
     */
    void addVoxmShowNotToPromote(String showId);

    /**
     * Retrieve the list of Voxm segment ids that users have closed (by clicking on the close button)
     * The segments in this list should not be displayed on screen
     * @return List of segment unique identifiers
     */
    Set<Integer> getClosedVoxmSegmentIds();

    /**
     * Add a list of Segment ids to the list of segment ids that users have chosen to close
     * @param segmentIds List of unique identifiers to add
     */
    void addClosedVoxmSegmentIds(List<Integer> segmentIds);


    /**
     * Check if user needs to see the Favorites onboarding screen
     *
     * @return True if onboarding screen needs to be displayed
     */
    boolean needFavoritesOnBoardingToBeShown();

    /**
     * Inform shared preferences that Favorites onboarding screen has been shown (will not be necessary to show it again)
     */
    void setFavoritesOnBoardingHasBeenShown();

    /**
     * Retrieve the list of Voxm segment ids that have already been played partially
     * The segments in this list should only be played from the beginning, not resume
     * @return List of segment unique identifiers
     */
    Set<Integer> getDisplayedVoxmSegmentIds();

    /**
     * Add a Segment id to the list of segment ids that have been displayed
     * @param segmentId Unique identifier of the added segment
     */
    void addDisplayedVoxmSegmentId(int segmentId);

    /**
     * Retrieve the list of restricted specific shows
     * @return List of restricted specific shows
     */
    List<SpecificRestrictedShowDto> getSpecificRestrictedShows();

    /**
     * Set the list of restricted specific shows
     * @param specificRestrictedShowDtoList List of restricted specific shows
     */
    void setSpecificRestrictedShows(List<SpecificRestrictedShowDto> specificRestrictedShowDtoList);

    /**
     * Retrieve the last date when the application refreshed the restricted specific shows.
     * @return last date when the application refreshed the restricted specific shows.
     */
    long getLastRestrictedSpecificShowsRefreshTime();

    /**
     * Set the last date when the application refreshed the restricted specific shows.
     */
    void setLastRestrictedSpecificShowsRefreshTime(long date);
}
