/*
 * Immutable event, built on AbstractBaseEvent, that carries one DiffusionHistory entity for a save
 * request; the constructor keeps the given reference rather than a copy.
 */
package com.talviren.radio.franceinter.android.domain.history.event;

import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class SaveDiffusionHistoryCallEvent extends AbstractBaseEvent {

    public final DiffusionHistory diffusionHistory;

    public SaveDiffusionHistoryCallEvent(DiffusionHistory diffusionHistory) {
        this.diffusionHistory = diffusionHistory;
    }
}
