/*
 * Loads the configured list of dynamic blocks when a GetDynamicBlockCallEvent arrives on the event
 * bus, and answers with one bus event per outcome. The class subscribes itself when it is built,
 * so the work runs on an EventBus background thread, not on the caller's. Only highlight blocks
 * are resolved: each one inside its time window is fetched, turned into actualities enriched with
 * listening history, and posted as a GetDynamicBlockSucceedEvent. Other outcomes post
 * GetDynamicBlockFailedEvent, and subscribers read the finished flag to know when processing has
 * ended.
 */
package com.talviren.radio.franceinter.android.domain.dynamicblock;

import android.text.TextUtils;
import android.util.Log;

import com.talviren.android.cruiserapi.publicapi.model.Actuality;
import com.talviren.android.cruiserapi.publicapi.model.Highlight;
import com.talviren.radio.franceinter.android.data.dynamicblock.DynamicBlockDatastore;
import com.talviren.radio.franceinter.android.data.dynamicblock.model.DynamicBlock;
import com.talviren.radio.franceinter.android.data.dynamicblock.model.DynamicBlocks;
import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.dynamicblock.event.GetDynamicBlockCallEvent;
import com.talviren.radio.franceinter.android.domain.dynamicblock.event.GetDynamicBlockFailedEvent;
import com.talviren.radio.franceinter.android.domain.dynamicblock.event.GetDynamicBlockSucceedEvent;
import com.talviren.radio.franceinter.android.domain.dynamicblock.utils.DynamicBlockUtils;
import com.talviren.radio.franceinter.android.domain.exception.DataNotFoundDomainException;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;
import com.talviren.radio.franceinter.android.domain.highlight.utils.HighlightUtils;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicBlockDomain {
    private static final String LOG_TAG = "DynamicBlockDomain";
    private final EventBus eventBus;
    private final DynamicBlockDatastore dynamicBlockDatastore;
    private final HistoryRepository historyRepository;
    private final DiffusionRepository diffusionRepository;
    private final HighlightDatastore highlightDatastore;
    private final ServerClockDomain serverClockDomain;

    public DynamicBlockDomain(final EventBus eventBus,
                              final DynamicBlockDatastore dynamicBlockDatastore,
                              final HistoryRepository historyRepository,
                              final DiffusionRepository diffusionRepository,
                              final HighlightDatastore highlightDatastore,
                              final ServerClockDomain serverClockDomain) {
        this.eventBus = eventBus;
        this.dynamicBlockDatastore = dynamicBlockDatastore;
        this.historyRepository = historyRepository;
        this.diffusionRepository = diffusionRepository;
        this.highlightDatastore = highlightDatastore;
        this.serverClockDomain = serverClockDomain;
        // Registering here means every built instance receives call events at once; two instances
        // on the same bus would each process every call.
        this.eventBus.register(this);
    }

    /**
     * ASYNC mode runs each call on a pool thread, so two quick calls can run at the same time and
     * their events may interleave.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final GetDynamicBlockCallEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        try {
            final DynamicBlocks dynamicBlocks = dynamicBlockDatastore.getDynamicBlocks();

            // An absent container, or a null or empty block list, throws before any block event is
            // posted.
            if (dynamicBlocks == null) {
                throw new DataNotFoundDomainException("DynamicBlocks not found");
            } else if (dynamicBlocks.getDynamicBlocks() == null || dynamicBlocks.getDynamicBlocks().isEmpty()) {
                throw new DataNotFoundDomainException("DynamicBlocks found but no blocks found inside");
            }

            final List<DynamicBlock> dynamicBlockList = dynamicBlocks.getDynamicBlocks();
            // Counts only highlights actually posted as succeeded, so it gives the position among
            // shown blocks. For [expired highlight, valid highlight, valid highlight] the two
            // posted events carry 0 and 1, while their list positions are 1 and 2.
            int sourceIndex = 0;
            for (int index = 0; index < dynamicBlockList.size(); index++) {
                // True only for the last list entry, whatever its type or outcome; a skipped last
                // highlight still posts a failed event carrying it.
                final boolean finished = index >= dynamicBlockList.size() - 1;

                final DynamicBlock dynamicBlock = dynamicBlockList.get(index);

                if (dynamicBlock != null && dynamicBlock.getType() != null) {
                    switch (dynamicBlock.getType()) {
                        case HIGHLIGHT:
                            boolean shown = false;
                            if (!TextUtils.isEmpty(dynamicBlock.getHighlightId())) {
                                // Server-synchronised time in seconds, the unit the block start
                                // and end times are compared in.
                                final long currentTime = serverClockDomain.getServerSyncTimeMillis() / 1000;
                                // Skip highlights outside of their validity window
                                if (!((dynamicBlock.getStartTime() != null && dynamicBlock.getEndTime() != null) && (dynamicBlock.getStartTime() > currentTime || dynamicBlock.getEndTime() < currentTime))) {
                                    final List<ActualityDto> items;
                                    final Highlight highlight = highlightDatastore.getHighlight(dynamicBlock.getHighlightId());

                                    final Boolean isEventHighlight = HighlightUtils.isEvent(highlight.getId());
                                    // HighlightUtils picks the actualities from the current time,
                                    // the block's item limit and whether the highlight id marks an
                                    // event.
                                    final ArrayList<Actuality> actualities = HighlightUtils.getActualitiesFromHighlight(highlight, currentTime, dynamicBlock.getCruiserItemsLimit(), isEventHighlight);
                                    items = historyRepository.getActualitiesWithDiffusionHistory(actualities, diffusionRepository.getAODTimeshiftExtraSeconds());
                                    // sourceIndex is read here before it is incremented, so the
                                    // first shown block carries 0.
                                    eventBus.post(new GetDynamicBlockSucceedEvent(dynamicBlock, items, DynamicBlockUtils.getTimestampToRefresh(), serverClockDomain.getServerDeltaMillis(), finished, sourceIndex));
                                    sourceIndex++;
                                    shown = true;
                                }
                            }
                            // A skipped highlight that is not last posts nothing. Only the last
                            // one reports, with finished true, so subscribers still see the end.
                            if (!shown && finished) {
                                eventBus.post(new GetDynamicBlockFailedEvent(new DomainException("DynamicBlock highlight is not shown"), true));
                            }
                            break;
                        default:
                            // Unsupported types post a failed event, but the loop goes on to the
                            // next entry.
                            eventBus.post(new GetDynamicBlockFailedEvent(new DomainException("DynamicBlock \"" + dynamicBlock.getType() + "\" is not supported"), finished));
                            break;
                    }
                } else {
                    // Sticky post: the bus keeps this event and also delivers it to subscribers
                    // that register later.
                    eventBus.postSticky(new GetDynamicBlockFailedEvent(new DomainException("DynamicBlock is not valid"), finished));
                }
            }

        } catch (DataException e) {
            // A DataException stops the loop. Events already posted stay, and this one is marked
            // finished so the sequence still ends.
            eventBus.post(new GetDynamicBlockFailedEvent(new DomainException(e), true));
        } catch (DomainException e) {
            eventBus.post(new GetDynamicBlockFailedEvent(e, true));
        }
    }
}
