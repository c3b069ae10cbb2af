/*
 * Implements InteractionRepository with fixed in-memory data: three diffusion spaces, two vote
 * results and three interactions, built once per instance. Every method returns a Result
 * immediately without touching its Continuation, so callers get a value and never a suspension.
 * Lookups by segment id or space id scan the interaction list and return the first match, or an
 * Error if nothing matches. The list queries ignore keys, paging and status, and the send methods
 * report success without sending anything.
 */
package com.talviren.android.rfengage.data.interaction;

import com.talviren.android.rfengage.domain.InteractionRepository;
import com.talviren.android.rfengage.domain.models.Choice;
import com.talviren.android.rfengage.domain.models.DiffusionSpace;
import com.talviren.android.rfengage.domain.models.FieldsRequirement;
import com.talviren.android.rfengage.domain.models.Interaction;
import com.talviren.android.rfengage.domain.models.Requirement;
import com.talviren.android.rfengage.domain.models.Result;
import com.talviren.android.rfengage.domain.models.SegmentChoice;
import com.talviren.android.rfengage.domain.models.Status;
import com.talviren.android.rfengage.domain.models.UserInformation;
import com.talviren.android.rfengage.domain.models.VoteResult;
import com.talviren.android.rfengage.domain.models.Voted;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class MockInteractionRepositoryImpl implements InteractionRepository {
  /**
   * Never modified after construction; getDiffusionSpaces returns this same list object on every
   * call.
   */
  private final List<DiffusionSpace> mockDiffusionSpaces = CollectionsKt.listOf(new DiffusionSpace(22, 374, "Title Mock 1", "Location Mock 1", "uuid Mock 1", "", 1, ""), new DiffusionSpace(23, 374, "Title Mock 2", "Location Mock 2", "uuid Mock 2", "", 2, ""), new DiffusionSpace(24, 374, "Title Mock 3", "Location Mock 3", "uuid Mock 3", "", 3, ""));

  /**
   * Returned as-is by getVoteResults for any space key and segment id.
   */
  private final List<VoteResult> mockVoteResults = CollectionsKt.listOf(new VoteResult(1, "Oui", 110, 70), new VoteResult(2, "Non", 30, 20));

  /**
   * The lookups below stop at the first match in this order, so an entry that shares an id or
   * diffusion space id with an earlier one is never returned by them.
   */
  private final List<Interaction> mockInteractions = CollectionsKt.listOf(new Interaction("apiKey", 2338, "Aa12b", "Sondage simple QA Android", "text", Interaction.Type.Poll, CollectionsKt.listOf(new Choice(6698, "Oui"), new Choice(6699, "Non")), 374, "ready", "data", 55, new FieldsRequirement(new Requirement(true, true), new Requirement(false, false), new Requirement(false, false), new Requirement(false, false), new Requirement(true, true), new Requirement(false, false)), false, "Vous pouvez maintenant enregistrer un message vocal", "", 22, "2022-07-25T06:00:46.808000", "2022-08-08T18:00:46.808000"), new Interaction("apiKey", 2340, "Aa12b", "sondage vocal simple QA Android", "text", Interaction.Type.Audio, CollectionsKt.emptyList(), 374, "ready", "data", 5, new FieldsRequirement(new Requirement(true, true), new Requirement(false, false), new Requirement(false, false), new Requirement(false, false), new Requirement(true, true), new Requirement(false, false)), false, "Vous pouvez maintenant enregistrer un message vocal", "", 23, "2022-07-25T06:00:46.808000", "2022-08-08T18:00:46.808000"), new Interaction("apiKey", 2340, "Aa12b", "Sondage combiné QA Android", "text", Interaction.Type.Combined, CollectionsKt.listOf(new Choice(6710, "Oui"), new Choice(6711, "Non"), new Choice(6712, "Nan"), new Choice(6713, "ui")), 374, "ready", "data", 66, new FieldsRequirement(new Requirement(true, true), new Requirement(false, false), new Requirement(false, false), new Requirement(false, false), new Requirement(true, true), new Requirement(false, false)), true, "Vous pouvez maintenant enregistrer un message vocal", "", 24, "2022-07-25T06:00:46.808000", "2022-08-08T18:00:46.808000"));

  @Inject
  public MockInteractionRepositoryImpl() {
  }

  /**
   * Ignores spaceKey and wraps the shared list directly in a Success.
   */
  @Override
  public Object getDiffusionSpaces(String spaceKey,
      Continuation<? super Result<? extends List<DiffusionSpace>>> continuation) {
    return new Result.Success(mockDiffusionSpaces);
  }

  @Override
  public Object getInteractionFromSegmentId(String spaceKey, int segmentId,
      Continuation<? super Result<Interaction>> continuation) {
    // Linear search for the first interaction whose getId() equals segmentId; the loop exits with
    // found set to that element, or to null once the iterator is exhausted.
    Iterator iterator = mockInteractions.iterator();

    Object found;
    while(true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        if (((Interaction)element).getId() != segmentId) {
          continue;
        }

        found = element;
        break;
      }

      found = null;
      break;
    }

    Interaction interaction = (Interaction)found;
    // A miss becomes a Result.Error rather than a thrown exception; for example, an id matching no
    // entry, say 9999, yields the message "Interaction with segment id 9999 is not mocked".
    return interaction != null ? new Result.Success(interaction) : new Result.Error(new Exception("Interaction with segment id " + segmentId + " is not mocked"));
  }

  @Override
  public Object getInteractionFromSpaceId(String spaceKey, int diffusionSpaceId,
      Continuation<? super Result<Interaction>> continuation) {
    // Same first-match scan as the segment lookup, but keyed on getDiffusionSpaceId().
    Iterator iterator = mockInteractions.iterator();

    Object found;
    while(true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        if (((Interaction)element).getDiffusionSpaceId() != diffusionSpaceId) {
          continue;
        }

        found = element;
        break;
      }

      found = null;
      break;
    }

    Interaction interaction = (Interaction)found;
    // The error message names the space id, so failures from the two lookups can be told apart.
    return interaction != null ? new Result.Success(interaction) : new Result.Error(new Exception("Interaction with space id " + diffusionSpaceId + " is not mocked"));
  }

  /**
   * offset, limit and status are ignored: all three interactions come back whatever page or status
   * is requested.
   */
  @Override
  public Object getInteractions(String spaceKey, int offset, int limit,
      Status status,
      Continuation<? super Result<? extends List<Interaction>>> continuation) {
    return new Result.Success(mockInteractions);
  }

  /**
   * Returns the full list even when spaceKeys or segmentIds is empty or names none of the stored
   * entries.
   */
  @Override
  public Object getInteractions(List<String> spaceKeys, List<Integer> segmentIds,
      Continuation<? super Result<? extends List<Interaction>>> continuation) {
    return new Result.Success(mockInteractions);
  }

  @Override
  public Object getVoteResults(String spaceKey, int segmentId,
      Continuation<? super Result<? extends List<VoteResult>>> continuation) {
    return new Result.Success(mockVoteResults);
  }

  /**
   * The file at audioPath is never opened and userInformation is unused; the call always succeeds
   * with Unit.
   */
  @Override
  public Object sendAudio(String spaceKey, int segmentId, int interactionId,
      String audioPath, UserInformation userInformation,
      Continuation<? super Result<Unit>> continuation) {
    return new Result.Success(Unit.INSTANCE);
  }

  /**
   * Always reports Voted.Success whatever choice is passed, so no rejected-vote path can be
   * exercised through this repository.
   */
  @Override
  public Object sendChoice(String spaceKey, SegmentChoice choice,
      Continuation<? super Result<? extends Voted>> continuation) {
    return new Result.Success(Voted.Success.INSTANCE);
  }
}
