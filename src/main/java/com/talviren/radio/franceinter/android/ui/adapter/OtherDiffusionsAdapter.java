/*
 * Backs a horizontal list of other diffusions that loads in pages, with one optional progress row
 * after the loaded items. When that progress row is bound, the adapter posts
 * OtherDiffusionNeedMoreItemEvent, and the receiver is expected to answer with addData, which
 * appends the page and sets whether another page follows. Taps on a row or on its play button read
 * the DiffusionDto from the tapped view's tag and post events on the shared EventBus. The server
 * clock delta set from outside is passed to each bound row and used when filtering the playlist.
 */
package com.talviren.radio.franceinter.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils;
import com.talviren.radio.franceinter.android.domain.manifestation.model.ManifestationDto;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent;
import com.talviren.radio.franceinter.android.service.player.Playlist;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.OtherDiffusionViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherDiffusionsAdapter extends RecyclerView.Adapter<OtherDiffusionViewHolder> {

    private static final String LOG_TAG = "OtherDiffusionsAdapter";

    private final static int TYPE_ITEM = 0;
    private final static int TYPE_PROGRESS = 1;
    private final EventBus eventBus;

    private final ArrayList<DiffusionDto> diffusions;
    private boolean hasNext = false;
    /**
     * Offset added to System.currentTimeMillis to get server-adjusted time; it is only read when
     * rows are bound and when getPlaylist runs.
     */
    private long serverClockDeltaMillis = 0L;

    public OtherDiffusionsAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
        diffusions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The progress row counts as one extra row while hasNext is set, so 10 diffusions with
        // hasNext give 11 rows, and position 10 is the progress row.
        return diffusions.size() + (hasNext ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < diffusions.size() ? TYPE_ITEM : TYPE_PROGRESS;
    }

    @Override
    public OtherDiffusionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Item rows and the progress row inflate the same layout, and onBindViewHolder decides
        // which one the holder shows.
        View view = inflater.inflate(R.layout.item_view_pager_diffusion, parent, false);
        OtherDiffusionViewHolder holder = new OtherDiffusionViewHolder(view);
        // Both listeners are shared by every holder and find the clicked diffusion through the
        // view's tag, ignoring clicks whose tag is not a DiffusionDto.
        holder.root.setOnClickListener(onDiffusionItemClickListener);
        holder.dynamicProgressCircleButtonView.setOnPlayClickListener(onDiffusionPlayButtonClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(OtherDiffusionViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                viewHolder.bindView(diffusions.get(position), serverClockDeltaMillis);
                break;
            default:
                viewHolder.showProgressView();
                // Binding the progress row is what asks for the next page, and a new request is
                // posted each time that row is bound.
                eventBus.post(new OtherDiffusionNeedMoreItemEvent());
        }
    }

    public void setServerClockDeltaMillis(long serverClockDeltaMillis) {
        this.serverClockDeltaMillis = serverClockDeltaMillis;
    }

    public int getOtherDiffusionsSize() {
        return diffusions.size();
    }

    public void addData(List<DiffusionDto> diffusionList, boolean isHasNext) {
        // The old flag is kept so that the step from having a next page to having none can be
        // detected below.
        boolean hadNext = hasNext;
        hasNext = isHasNext;
        if (diffusionList == null || diffusionList.isEmpty()) {
            // An empty page can still change hasNext, so the whole list is refreshed to add or
            // drop the progress row.
            notifyDataSetChanged();
            return;
        }
        int size = diffusions.size();
        diffusions.addAll(diffusionList);
        // The range starts at the old size, so with 10 existing items and 5 new ones positions 10
        // to 14 are inserted.
        notifyItemRangeInserted(size, diffusionList.size());
        // The last page drops the progress footer, which now stands after the new rows.
        if (hadNext && !hasNext) {
            notifyItemRemoved(diffusions.size());
        }
    }

    /**
     * Keeps, in list order, only diffusions that have an AOD manifestation or can be played by
     * timeshift at the server-adjusted current time.
     */
    public ArrayList<DiffusionDto> getPlaylist() {
        ArrayList<DiffusionDto> playList = new ArrayList<>();
        for (DiffusionDto diffusion : diffusions) {
            ManifestationDto aodManifestation = DiffusionUtils.getAodManifestation(diffusion.getManifestations());
            boolean isAodAvailable = DiffusionUtils.isAodAvailableForTimeshift(diffusion, System.currentTimeMillis() + serverClockDeltaMillis);
            if (aodManifestation != null || isAodAvailable) {
                playList.add(diffusion);
            }
        }
        return playList;
    }

    public ArrayList<DiffusionDto> getOtherDiffusions() {
        // Returns the adapter's own list, so changes made through it are not notified to the
        // RecyclerView.
        return diffusions;
    }

    public boolean hasNext() {
        return hasNext;
    }

    private final View.OnClickListener onDiffusionItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof DiffusionDto)) {
                return;
            }

            DiffusionDto diffusion = (DiffusionDto)v.getTag();
            eventBus.post(new OnOtherDiffusionItemClickEvent(diffusion));
        }
    };

    private final View.OnClickListener onDiffusionPlayButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof DiffusionDto)) {
                return;
            }

            DiffusionDto diffusion = (DiffusionDto)v.getTag();
            // The tapped diffusion is launched alone as a one-item playlist at index 0, and then a
            // separate play event is posted for other listeners.
            eventBus.post(new PlayerLaunchAodEvent(new Playlist.Solo(diffusion), 0,true));
            eventBus.post(new OnOtherDiffusionItemPlayEvent(diffusion));
        }
    };

    public static class OnOtherDiffusionItemClickEvent extends AbstractBaseEvent {

        public final DiffusionDto diffusion;

        OnOtherDiffusionItemClickEvent(DiffusionDto diffusion) {
            this.diffusion = diffusion;
        }
    }

    public static class OnOtherDiffusionItemPlayEvent extends AbstractBaseEvent {

        public final DiffusionDto diffusion;

        OnOtherDiffusionItemPlayEvent(DiffusionDto diffusion) {
            this.diffusion = diffusion;
        }
    }

    public static class OtherDiffusionNeedMoreItemEvent {}
}
