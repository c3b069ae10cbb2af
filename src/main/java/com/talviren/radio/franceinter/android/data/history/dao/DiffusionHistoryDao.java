/*
 * Defines lookup of diffusion history records by one id or by a list of ids, and insertion of one
 * or more records.
 */
package com.talviren.radio.franceinter.android.data.history.dao;

import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory;

import java.util.List;

public interface DiffusionHistoryDao {
    DiffusionHistory getDiffusionHistory(String diffusionId);

	List<DiffusionHistory> getDiffusionHistoryList(List<String> diffusionIds);

    void insertDiffusionHistory(DiffusionHistory... DiffusionHistories);
}
