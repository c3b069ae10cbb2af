/*
 * Carries a host string; the field is public and mutable, and the constructor always overwrites
 * its null default.
 */
package com.talviren.radio.franceinter.android.domain.setting.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class UpdateBaseHostEvent extends AbstractBaseEvent {

    public String host = null;

    public UpdateBaseHostEvent(String host) {
        this.host = host;
    }

}
