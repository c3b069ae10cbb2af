/*
 * Declares interaction operations for shows. These include paged and single interaction lookups,
 * active and permanent interactions, the active vocal communication, the next interaction for each
 * VoxM show, and a set of closed segment ids that can be read and added to.
 */
package com.talviren.radio.franceinter.android.domain.interaction;

import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto;
import com.talviren.radio.franceinter.android.data.remoteconfig.model.VoxmShowDto;
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface InteractionRepository {

  /**
   * @return the list of VoxMsContribution for activeShows.
   */
  List<VoxmShowDto> getVoxmShowsInteractions();

  /**
   * Each Object-returning method that takes a Continuation is a Kotlin suspend function. The
   * result goes to the continuation, or the coroutine suspension marker is returned.
   */
  Object getInteractions(
      String showId,
      int pageNumber,
      int pageSize,
      Continuation<? super List<InteractionDto>> continuation);

  /**
   * corpusId is a boxed Long, so the type allows null.
   */
  Object getInteraction(
      String interactionId,
      Long corpusId,
      Continuation<? super InteractionDto> continuation);

  Object getActiveInteraction(
      String showId,
      Continuation<? super InteractionDto> continuation
  ) throws DataException;

  Object getPermanentInteraction(
      String showId,
      Continuation<? super InteractionDto> continuation);

  Object getActiveVocalCommunication(
      String showId,
      Continuation<? super CommunicationDto> continuation
  ) throws DataException;

  /**
   * Each pair holds a show first and its next interaction second.
   */
  Object getNextInteractionByShows(Continuation<? super List<Pair<VoxmShowDto, InteractionDto>>> continuation);

  Object communicationMigrationInteractionToWeb(
      String interactionId,
      Continuation<? super CommunicationDto> continuation);

  /**
   * Returned as a Set, so an id that was added more than once appears only once.
   */
  Set<Integer> getClosedVoxmSegmentIds();

  void addClosedVoxmSegmentIds(List<Integer> ids);
}
