/*
 * Turns a list response's data items into a list of Path objects, keeping only the items that
 * carry a path.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.publicapi.model.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the path lookup: the paths ("paths" resources) matching a web address.
 */
public class CruiserPathResponseList extends CruiserResponse {

    private List<CruiserDataItem> data;

    /**
     * Items of another type are left out.
     */
    public List<Path> getData() {
        // Returns a new list on each call. The list is empty, never null, when the response had no
        // data.
        List<Path> paths = new ArrayList<>();
        if (data != null) {
            for (CruiserDataItem item : data) {
                if (item.paths != null) {
                    paths.add(item.paths);
                }
            }
        }
        return paths;
    }
}
