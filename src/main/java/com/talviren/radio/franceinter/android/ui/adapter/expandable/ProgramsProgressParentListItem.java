/*
 * A parent row for the expandable adapter that carries no data: its child list is always empty and
 * it starts collapsed, so expanding it never shows anything.
 */
package com.talviren.radio.franceinter.android.ui.adapter.expandable;

import com.bignerdranch.expandablerecyclerview.model.ParentListItem;

import java.util.Collections;
import java.util.List;

/**
 * The loading row at the end of the programs list while another page is awaited: no children.
 */
public class ProgramsProgressParentListItem implements ParentListItem {

    @Override
    public List<?> getChildItemList() {
        return Collections.emptyList();
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
