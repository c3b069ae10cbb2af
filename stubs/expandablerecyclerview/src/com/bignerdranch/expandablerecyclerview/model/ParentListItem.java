/*
 * Stand-in for the expandable RecyclerView library (com.bignerdranch.expandablerecyclerview, the
 * API the app's programs list was written against; the served 2.x releases use other packages):
 * a parent row and the child rows it shows when expanded.
 */
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
