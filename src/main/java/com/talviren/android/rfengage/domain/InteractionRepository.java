/*
 * Domain contract for interaction data. It covers sending a segment choice or recorded audio,
 * reading vote results, loading interactions in several ways, and listing diffusion spaces.
 * Interactions can be loaded by concept nodes and segment ids, by page and status, or by segment
 * or space id. Every method has the Java shape of a Kotlin suspend function: the last parameter is
 * a Continuation that receives a Result, and the Object return is either that result or the
 * coroutine-suspended marker.
 */
package com.talviren.android.rfengage.domain;

import com.talviren.android.rfengage.domain.models.DiffusionSpace;
import com.talviren.android.rfengage.domain.models.Interaction;
import com.talviren.android.rfengage.domain.models.Result;
import com.talviren.android.rfengage.domain.models.SegmentChoice;
import com.talviren.android.rfengage.domain.models.Status;
import com.talviren.android.rfengage.domain.models.UserInformation;
import com.talviren.android.rfengage.domain.models.VoteResult;
import com.talviren.android.rfengage.domain.models.Voted;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InteractionRepository {

    /**
     * Returns a Result wrapping a Voted value once the choice has been submitted for the given
     * language.
     */
    Object sendChoice(String language, SegmentChoice choice,
                      Continuation<? super Result<? extends Voted>> continuation);

    /**
     * Vote results for one segment, returned as a list wrapped in Result.
     */
    Object getVoteResults(String language, int segmentId, Continuation<? super Result<? extends List<VoteResult>>> continuation);

    /**
     * Result<Unit> carries success or failure with no payload. The recording is described by its
     * length in milliseconds and a file String, and it is sent together with the user's
     * information.
     */
    Object sendAudio(String language, int segmentId, int durationInMilliseconds, String file, UserInformation userInformation, Continuation<? super Result<Unit>> continuation);

    Object getInteractions(List<String> conceptNodes, List<Integer> segmentIds, Continuation<? super Result<? extends List<Interaction>>> continuation);

    /**
     * Overload that pages with pageNumber and pageSize and filters by the Status enum.
     */
    Object getInteractions(String language, int pageNumber, int pageSize, Status status, Continuation<? super Result<? extends List<Interaction>>> continuation);

    Object getInteractionFromSegmentId(String language, int id, Continuation<? super Result<Interaction>> continuation);

    /**
     * Same lookup as by segment id, but keyed by a diffusion space id.
     */
    Object getInteractionFromSpaceId(String language, int id, Continuation<? super Result<Interaction>> continuation);

    Object getDiffusionSpaces(String language, Continuation<? super Result<? extends List<DiffusionSpace>>> continuation);
}
