/*
 * Stand-in for the expandable RecyclerView library (com.bignerdranch.expandablerecyclerview):
 * a RecyclerView adapter over parent items whose children are shown as rows below their parent
 * while it is expanded. Adapter positions count parents and the children of expanded parents.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    protected List<ParentListItem> mParentItemList;
    private final List<Boolean> expanded = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ExpandableRecyclerAdapter(@NonNull List<? extends ParentListItem> parentItemList) {
        mParentItemList = (List<ParentListItem>) parentItemList;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, Object child);

    public int getParentItemViewType(int parentPosition) {
        return TYPE_PARENT;
    }

    public int getChildItemViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public boolean isParentViewType(int viewType) {
        return viewType == TYPE_PARENT;
    }

    public List<? extends ParentListItem> getParentItemList() {
        return mParentItemList;
    }

    /** Expanded flags follow the parent list, new parents taking their initial state. */
    private void syncExpanded() {
        // The library flattens the parent list once and then follows only the notify calls. Here
        // the flags are matched to the list again on each lookup, so parents added or dropped at
        // the end without a notify still change the row count.
        while (expanded.size() > mParentItemList.size()) {
            expanded.remove(expanded.size() - 1);
        }
        while (expanded.size() < mParentItemList.size()) {
            ParentListItem item = mParentItemList.get(expanded.size());
            expanded.add(item != null && item.isInitiallyExpanded());
        }
    }

    private int childCount(int parentPosition) {
        ParentListItem item = mParentItemList.get(parentPosition);
        if (!expanded.get(parentPosition) || item == null || item.getChildItemList() == null) {
            return 0;
        }
        return item.getChildItemList().size();
    }

    /** The adapter position of a parent. */
    private int flatPosition(int parentPosition) {
        syncExpanded();
        int position = 0;
        for (int i = 0; i < parentPosition; i++) {
            position += 1 + childCount(i);
        }
        return position;
    }

    /** {parentPosition, childPosition} of an adapter position, childPosition -1 for a parent. */
    private int[] locate(int flatPosition) {
        syncExpanded();
        int position = 0;
        for (int i = 0; i < mParentItemList.size(); i++) {
            if (position == flatPosition) {
                return new int[]{i, -1};
            }
            int children = childCount(i);
            if (flatPosition <= position + children) {
                return new int[]{i, flatPosition - position - 1};
            }
            position += 1 + children;
        }
        throw new IndexOutOfBoundsException("No item at " + flatPosition);
    }

    @Override
    public int getItemCount() {
        return flatPosition(mParentItemList.size());
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? getParentItemViewType(at[0]) : getChildItemViewType(at[0], at[1]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (isParentViewType(viewType)) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(expanded.get(at[0]));
            onBindParentViewHolder(parentHolder, at[0], mParentItemList.get(at[0]));
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], mParentItemList.get(at[0]).getChildItemList().get(at[1]));
        }
    }

    void toggleParentAt(int flatPosition) {
        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int parentPosition = locate(flatPosition)[0];
        if (expanded.get(parentPosition)) {
            collapseParent(parentPosition);
        } else {
            expandParent(parentPosition);
        }
    }

    public void expandParent(int parentPosition) {
        syncExpanded();
        if (expanded.get(parentPosition)) {
            return;
        }
        expanded.set(parentPosition, true);
        int start = flatPosition(parentPosition);
        notifyItemChanged(start);
        notifyItemRangeInserted(start + 1, childCount(parentPosition));
    }

    public void collapseParent(int parentPosition) {
        syncExpanded();
        if (!expanded.get(parentPosition)) {
            return;
        }
        int children = childCount(parentPosition);
        expanded.set(parentPosition, false);
        int start = flatPosition(parentPosition);
        notifyItemChanged(start);
        notifyItemRangeRemoved(start + 1, children);
    }

    public void notifyParentItemChanged(int parentPosition) {
        syncExpanded();
        notifyItemRangeChanged(flatPosition(parentPosition), 1 + childCount(parentPosition));
    }

    public void notifyParentItemRemoved(int parentPosition) {
        // The parent is already gone from the list: its flag goes too and the rows are redrawn.
        if (parentPosition < expanded.size()) {
            expanded.remove(parentPosition);
        }
        // The library tells the RecyclerView only that the removed parent's rows are gone. Here
        // every row is bound again, so no removal animation is shown.
        notifyDataSetChanged();
    }

    public void notifyParentItemRangeInserted(int parentPositionStart, int itemCount) {
        for (int i = 0; i < itemCount && parentPositionStart + i <= expanded.size(); i++) {
            ParentListItem item = mParentItemList.get(parentPositionStart + i);
            expanded.add(parentPositionStart + i, item != null && item.isInitiallyExpanded());
        }
        syncExpanded();
        int start = flatPosition(parentPositionStart);
        int count = flatPosition(parentPositionStart + itemCount) - start;
        notifyItemRangeInserted(start, count);
    }
}
