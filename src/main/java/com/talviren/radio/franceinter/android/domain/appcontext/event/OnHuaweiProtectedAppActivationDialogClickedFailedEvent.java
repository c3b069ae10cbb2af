/*
 * Marker event with no data of its own; only its type tells it apart.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class OnHuaweiProtectedAppActivationDialogClickedFailedEvent extends AbstractBaseEvent {
}
