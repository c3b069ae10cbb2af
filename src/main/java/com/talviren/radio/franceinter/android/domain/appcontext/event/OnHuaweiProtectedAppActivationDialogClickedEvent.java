/*
 * Marker event with no fields beyond those inherited from AbstractBaseEvent.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class OnHuaweiProtectedAppActivationDialogClickedEvent extends AbstractBaseEvent {
}
