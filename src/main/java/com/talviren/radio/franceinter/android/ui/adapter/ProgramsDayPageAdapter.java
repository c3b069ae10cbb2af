/*
 * Shows one day's programme schedule as an expandable list, where depth-1 steps become parent
 * rows, their child steps become child rows, and a progress parent row at the end stands for the
 * next page. addData appends a page after removing the previous progress row, and binding a
 * progress row posts StepListNeedMoreItemEvent with the day tag so the next page can be requested.
 * The row view holders call back through OnProgramsListener, and the adapter turns those taps into
 * EventBus events, building a playlist for play taps. The day tag, server clock delta and live
 * position are set from outside and read while binding.
 */
package com.talviren.radio.franceinter.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.ParentListItem;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchLiveEvent;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper;
import com.talviren.radio.franceinter.android.service.player.Playlist;
import com.talviren.radio.franceinter.android.ui.adapter.expandable.ProgramsProgressParentListItem;
import com.talviren.radio.franceinter.android.ui.adapter.expandable.ProgramsStepParentListItem;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.StepDepth1BlankViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.StepDepth1ViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.StepDepth1WithChronicsViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.StepDepth2BlankViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.StepDepth2ViewHolder;
import com.talviren.radio.franceinter.android.ui.listener.OnProgramsListener;
import com.talviren.radio.franceinter.android.ui.utils.StepUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProgramsDayPageAdapter extends ExpandableRecyclerAdapter<ParentViewHolder, ChildViewHolder> implements OnProgramsListener {

    static private final String LOG_TAG = "ProgramsDayPageAdapter";

    /**
     * All view types are negative, and isParentViewType treats -1 to -4 as parent types, so child
     * types must stay within -5 to -8.
     */
    private final static int TYPE_PARENT_WITH_CHILDREN = -1;
    private final static int TYPE_PARENT_WITHOUT_CHILDREN = -2;
    private final static int TYPE_PARENT_BLANK = -3;
    private final static int TYPE_PARENT_PROGRESS = -4;
    private final static int TYPE_CHILD_LAST = -5;
    private final static int TYPE_CHILD_LAST_BLANK = -6;
    private final static int TYPE_CHILD_OTHER = -7;
    private final static int TYPE_CHILD_OTHER_BLANK = -8;

    /**
     * Every step received through addData, depth 1 and deeper, in arrival order; playlists and the
     * chronic expansion event are built from it.
     */
    private final List<StepDto> steps;

    // When adding items add only parent item with children relation if exist,
    // we don't add children item directly
    private int stepSize = 0;
    /**
     * Only a non-empty page updates this flag.
     */
    private boolean hasNext;
    private long serverClockDelta;

    private final Context context;
    private final EventBus eventBus;

    private String dayTag;
    /**
     * Parent position drawn as live, where -1 matches no row.
     */
    private int stepLivePosition;

    public ProgramsDayPageAdapter(Context context, EventBus eventBus) {
        super(new ArrayList<>());
        this.context = context;
        this.eventBus = eventBus;
        this.stepLivePosition = -1;
        steps = new ArrayList<>();
    }


    @Override
    public int getParentItemViewType(int position) {
        List<? extends ParentListItem> parentItemList = getParentItemList();
        if (parentItemList == null || parentItemList.isEmpty() || position >= parentItemList.size()) {
            // A missing or out-of-range position falls back to the progress type instead of
            // failing.
            return TYPE_PARENT_PROGRESS;
        }

        ParentListItem parentListItem = parentItemList.get(position);
        if (parentListItem == null || parentListItem instanceof ProgramsProgressParentListItem) {
            return TYPE_PARENT_PROGRESS;
        }

        if (parentListItem instanceof ProgramsStepParentListItem) {
            StepDto step = ((ProgramsStepParentListItem)parentListItem).getStep();
            // A step whose diffusion or diffusion id is missing gets the blank layout whether or
            // not it has children.
            if (step == null || step.getDiffusion() == null || TextUtils.isEmpty(step.getDiffusion().getId())) {
                return TYPE_PARENT_BLANK;
            }
        }

        List<?> childItemList = parentListItem.getChildItemList();
        return (childItemList == null || childItemList.isEmpty()) ? TYPE_PARENT_WITHOUT_CHILDREN : TYPE_PARENT_WITH_CHILDREN;
    }

    @Override
    public int getChildItemViewType(int parentPosition, int childPosition) {
        // For a parent with 3 children, child 2 is last and children 0 and 1 are other, and each
        // one is blank when its diffusion or diffusion id is missing.
        boolean isLast = isChildListItemLast(parentPosition, childPosition);
        boolean isBlank = isChildListItemBlank(parentPosition, childPosition);

        if (isLast && isBlank) {
            return TYPE_CHILD_LAST_BLANK;
        } else if (!isLast && isBlank) {
            return TYPE_CHILD_OTHER_BLANK;
        } else if (isLast) {
            return TYPE_CHILD_LAST;
        } else {
            return TYPE_CHILD_OTHER;
        }
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
        if (viewType == TYPE_PARENT_BLANK) {
            View stepParentBlankView = inflater.inflate(R.layout.item_view_step_depth_one_blank, parentViewGroup, false);
            return new StepDepth1BlankViewHolder(stepParentBlankView);
        } else if (viewType == TYPE_PARENT_WITHOUT_CHILDREN) {
            View stepParentView = inflater.inflate(R.layout.item_view_step_depth_one_without_chronics, parentViewGroup, false);
            return new StepDepth1ViewHolder(stepParentView, this);
        } else if (viewType == TYPE_PARENT_WITH_CHILDREN) {
            View stepParentWithChronicsView = inflater.inflate(R.layout.item_view_step_depth_one, parentViewGroup, false);
            return new StepDepth1WithChronicsViewHolder(stepParentWithChronicsView, this);
        } else {
            View progressView = inflater.inflate(R.layout.item_view_step_progress, parentViewGroup, false);
            return new ProgressViewHolder(progressView);
        }
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(childViewGroup.getContext());
        if (viewType == TYPE_CHILD_LAST) {
            View stepChildView = inflater.inflate(R.layout.item_view_step_depth_two_last, childViewGroup, false);
            return new StepDepth2ViewHolder(stepChildView, this, true);
        } else if (viewType == TYPE_CHILD_LAST_BLANK) {
            View stepChildView = inflater.inflate(R.layout.item_view_step_depth_two_last_blank, childViewGroup, false);
            return new StepDepth2BlankViewHolder(stepChildView, true);
        } else if (viewType == TYPE_CHILD_OTHER_BLANK) {
            View stepChildView = inflater.inflate(R.layout.item_view_step_depth_two_blank, childViewGroup, false);
            return new StepDepth2BlankViewHolder(stepChildView, false);
        } else {
            View stepChildView = inflater.inflate(R.layout.item_view_step_depth_two, childViewGroup, false);
            return new StepDepth2ViewHolder(stepChildView, this, false);
        }
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder holder, int position, ParentListItem parentListItem) {
        if (parentListItem == null) {
            return;
        }

        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder)holder;
            progressViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(new LightingColorFilter(Color.BLACK, ContextCompat.getColor(context, R.color.redFranceInter)));
            // While stepSize is 0, which is before any page arrives or after removeAllItems, a
            // bound progress row does not ask for more items.
            if (stepSize > 0) {
                eventBus.post(new StepListNeedMoreItemEvent(getDayTag()));
            }
            return;
        }

        if (!(parentListItem instanceof ProgramsStepParentListItem)) {
            return;
        }

        StepDto stepParent = ((ProgramsStepParentListItem)parentListItem).getStep();
        if (stepParent == null) {
            return;
        }

        if (holder instanceof StepDepth1ViewHolder) {
            StepDepth1ViewHolder stepParentViewHolder = (StepDepth1ViewHolder)holder;
            // position <= 0 marks the first row and position == stepLivePosition marks the live
            // row. Both are worked out on every bind, so changing the live position needs the rows
            // to be rebound.
            stepParentViewHolder.bindView(stepParent, serverClockDelta, position, position <= 0, position == stepLivePosition);
        } else if (holder instanceof StepDepth1BlankViewHolder) {
            StepDepth1BlankViewHolder stepParentBlankViewHolder = (StepDepth1BlankViewHolder) holder;
            stepParentBlankViewHolder.bindView(stepParent, position <= 0, position == stepLivePosition);
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int parentPosition, int childPosition, Object childObject) {
        if (childObject == null || !(childObject instanceof StepDto)) {
            return;
        }

        if (childViewHolder instanceof StepDepth2ViewHolder) {
            StepDepth2ViewHolder stepChildViewHolder = (StepDepth2ViewHolder) childViewHolder;
            // The cast expects any parent that owns StepDto children to be a
            // ProgramsStepParentListItem, and the child gets its parent step attached before it is
            // bound.
            ProgramsStepParentListItem parentListItem = (ProgramsStepParentListItem)getParentItemList().get(parentPosition);
            StepDto childStep = (StepDto)childObject;
            childStep.setParentStep(parentListItem.getStep());
            stepChildViewHolder.bindView(childStep, serverClockDelta);
        } else if (childViewHolder instanceof StepDepth2BlankViewHolder) {
            StepDepth2BlankViewHolder stepChildBlankViewHolder = (StepDepth2BlankViewHolder) childViewHolder;
            stepChildBlankViewHolder.bindView(context, (StepDto) childObject);
        }
    }

    public void addData(List<StepDto> newSteps, boolean nextPageAvailable) {
        // The old progress row is removed first so new rows follow the real steps. On null or
        // empty input it stays removed and hasNext keeps its old value, so no new progress row is
        // added.
        removeProgressParentItem();

        if (newSteps == null || newSteps.isEmpty()) {
            return;
        }

        steps.addAll(newSteps);
        hasNext = nextPageAvailable;
        // stepSize counts every step of the page, children included, though only depth-1 steps
        // become parent rows.
        stepSize += newSteps.size();

        List<ParentListItem> parents = new ArrayList<>();
        for (StepDto stepDto : newSteps) {
            if (stepDto.getDepth() == 1) {
                parents.add(new ProgramsStepParentListItem(stepDto));
            }
        }

        if (hasNext) {
            parents.add(new ProgramsProgressParentListItem());
        }
        int updatedSize = parents.size();
        mParentItemList.addAll(parents);
        List<? extends ParentListItem> items = getParentItemList();
        // With 4 parents shown, a page holding 2 depth-1 steps plus hasNext adds 3 items, the list
        // grows to 7, and the insertion is reported at position 4 for 3 items.
        notifyParentItemRangeInserted(items.size() - updatedSize, updatedSize);
    }

    public List<StepDto> getData() {
        return steps;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void updateStepLivePosition(int position) {
        stepLivePosition = position;
        // A full refresh rebinds both the previous live row and the new one.
        notifyDataSetChanged();
    }

    public int getStepLivePosition() {
        return stepLivePosition;
    }

    public void removeAllItems() {
        // The counters and step list are reset even when there are no rows to clear.
        stepLivePosition = -1;
        stepSize = 0;
        steps.clear();
        if (mParentItemList == null || mParentItemList.isEmpty()) {
            return;
        }

        // The flat row list and the parent list are cleared together so that the full refresh sees
        // no stale rows.
        mItemList.clear();
        mParentItemList.clear();
        notifyDataSetChanged();
    }

    public int getCurrentStepSize() {
        return stepSize;
    }

    public void setDayTag(String dayTag) {
        this.dayTag = dayTag;
    }

    private String getDayTag() {
        return this.dayTag;
    }

    private static class ProgressViewHolder extends ParentViewHolder {

        public final ProgressBar progressBar;

        ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.item_view_step_progress_bar);
        }

        /**
         * Tapping the progress row never tries to expand it.
         */
        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }
    }

    private void removeProgressParentItem() {
        if (getParentItemList() == null || getParentItemList().isEmpty()) {
            return;
        }

        // Only the last parent can be the progress row, so only that one is checked.
        int index = getParentItemList().size() - 1;
        if (getParentItemList().get(index) instanceof ProgramsProgressParentListItem) {
            getParentItemList().remove(index);
            notifyParentItemRemoved(index);
        }
    }

    private boolean isChildListItemLast(int parentPosition, int childPosition) {
        List<? extends ParentListItem> parentItemList = getParentItemList();
        if (parentItemList == null || parentItemList.isEmpty() || parentPosition >= parentItemList.size()) {
            return false;
        }

        ParentListItem parentListItem = parentItemList.get(parentPosition);
        if (parentListItem == null) {
            return false;
        }

        List<?> childItemList = parentListItem.getChildItemList();
        // True only for index size-1 of an existing child list, so with 3 children only child 2 is
        // last.
        return !(childItemList == null || childItemList.isEmpty() || childPosition >= childItemList.size()) && childPosition == (childItemList.size() -1);
    }

    private boolean isChildListItemBlank(int parentPosition, int childPosition) {
        List<? extends ParentListItem> parentItemList = getParentItemList();
        if (parentItemList == null || parentItemList.isEmpty() || parentPosition >= parentItemList.size()) {
            return false;
        }

        ParentListItem parentListItem = parentItemList.get(parentPosition);
        if (parentListItem == null) {
            return false;
        }

        List<?> childItemList = parentListItem.getChildItemList();
        if (childItemList == null || childItemList.isEmpty() || childPosition < 0 || childPosition >= childItemList.size()) {
            return false;
        }

        Object childItem = childItemList.get(childPosition);
        if (childItem == null || !(childItem instanceof StepDto)) {
            return false;
        }

        StepDto step = (StepDto)childItem;
        // Uses the same blank rule as parent rows: a missing diffusion or an empty diffusion id.
        return step.getDiffusion() == null || TextUtils.isEmpty(step.getDiffusion().getId());
    }

    @Override
    public void onStepShowChronicButtonClick(View view) {
        if (view.getTag() == null) {
            return;
        }

        if (!(view.getTag() instanceof Integer)) {
            return;
        }

        // For the expand and collapse buttons, the view tag holds the parent position.
        Integer parentPosition = (Integer)view.getTag();
        if (parentPosition >= getParentItemList().size()) {
            return;
        }

        expandParent((parentPosition));

        // The event uses the step at the same index in steps, which holds every received step and
        // not only the parent rows.
        if (parentPosition < steps.size()) {
            StepDto step = steps.get(parentPosition);
            eventBus.post(new OnChronicsExpendButtonClickEvent(step.getDiffusion(), step.getShow()));
        }

        // The parent row is rebound after expanding so that it reflects the new state.
        notifyParentItemChanged(parentPosition);
    }

    @Override
    public void onStepHideChronicButtonClick(View view) {
        if (view.getTag() == null) {
            return;
        }

        if (!(view.getTag() instanceof Integer)) {
            return;
        }

        Integer parentPosition = (Integer)view.getTag();
        if (parentPosition >= getParentItemList().size()) {
            return;
        }

        collapseParent((parentPosition));
        notifyParentItemChanged(parentPosition);
    }

    /**
     * Returns null when there are no steps, the step has no diffusion, or its diffusion is found
     * neither among the received steps nor among any step's children.
     */
    private Playlist getPlayList(StepDto forStep) {
        if (steps.isEmpty() || forStep == null || forStep.getDiffusion() == null) {
            return null;
        }

        String slug = MediaIdHelper.createProgramSlug(dayTag, forStep.getDiffusion());

        // The received steps are searched before the children of each step, and the boolean passed
        // tells the playlist builder which of the two lists it was given.
        if (StepUtils.isDiffusionInStepList(forStep.getDiffusion(), steps)) {
            return StepUtils.extractDiffusionPlaylistFromSteps(slug, dayTag, forStep, steps, false, serverClockDelta);
        }

        for(StepDto stepDto: steps) {
            if (StepUtils.isDiffusionInStepList(forStep.getDiffusion(), stepDto.getChildrenSteps())) {
                return StepUtils.extractDiffusionPlaylistFromSteps(slug, dayTag, forStep, stepDto.getChildrenSteps(), true, serverClockDelta);
            }
        }

        return null;
    }

    @Override
    public void onStepPlayButtonClick(View view, boolean isLiveStep) {
        if (view.getTag() == null  || !(view.getTag() instanceof StepDto)) {
            return;
        }

        if (isLiveStep) {
            // A live step only launches the live stream, and no playlist is built.
            eventBus.post(new PlayerLaunchLiveEvent(true));
        } else {

            StepDto stepDto = (StepDto)view.getTag();
            DiffusionDto diffusionToPlay = stepDto.getDiffusion();
            Playlist playlist = getPlayList(stepDto);

            // The index defaults to 0. If the playlist holds diffusions A, B and C and B was
            // tapped, the index is 1.
            int diffusionIndex = 0;
            if (playlist != null && !playlist.getDiffusions().isEmpty() && playlist.getDiffusions().contains(diffusionToPlay)) {
                List<DiffusionDto> diffusions = playlist.getDiffusions();
                diffusionIndex = diffusions.indexOf(diffusionToPlay);
            }

            eventBus.post(new OnStepItemPlayButtonClickEvent(getDayTag(), diffusionToPlay, playlist, diffusionIndex));
        }
    }

    @Override
    public void performStepClick(View view) {
        if (view.getTag() == null) {
            return;
        }

        if (!(view.getTag() instanceof StepDto)) {
            return;
        }

        StepDto step = (StepDto)view.getTag();
        eventBus.post(new OnStepItemClickEvent(getDayTag(), step));
    }

    /**
     * Rows already on screen are not refreshed, so a new delta takes effect when each row is next
     * bound.
     */
    public void setServerClockDelta(long serverClockDelta) {
        this.serverClockDelta = serverClockDelta;
    }

    public long getServerClockDelta() {
        return serverClockDelta;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return (viewType == TYPE_PARENT_WITH_CHILDREN ||
                viewType == TYPE_PARENT_WITHOUT_CHILDREN ||
                viewType == TYPE_PARENT_BLANK ||
                viewType == TYPE_PARENT_PROGRESS);
    }

    /**
     * Carries the day tag so the receiver knows which day page needs its next page of steps.
     */
    public static class StepListNeedMoreItemEvent extends AbstractBaseEvent {

        public final String dayTag;

        StepListNeedMoreItemEvent(String dayTag) {
            this.dayTag = dayTag;
        }
    }

    public static class OnStepItemPlayButtonClickEvent extends AbstractBaseEvent {

        public final String dayTag;
        public final DiffusionDto diffusion;
        public final Playlist playlist;
        public final int playlistIndex;

        OnStepItemPlayButtonClickEvent(String dayTag, DiffusionDto diffusion, Playlist playlist, int playlistIndex) {
            this.dayTag = dayTag;
            this.diffusion = diffusion;
            this.playlist = playlist;
            this.playlistIndex = playlistIndex;
        }
    }

    public static class OnStepItemClickEvent extends AbstractBaseEvent {

        public final String dayTag;
        public final StepDto step;

        OnStepItemClickEvent(String dayTag, StepDto step) {
            this.dayTag = dayTag;
            this.step = step;
        }
    }

    public static class OnChronicsExpendButtonClickEvent extends AbstractBaseEvent {

        public final DiffusionDto diffusion;
        public final ShowDto show;

        OnChronicsExpendButtonClickEvent(DiffusionDto diffusion, ShowDto show) {
            this.diffusion = diffusion;
            this.show = show;
        }
    }
}
