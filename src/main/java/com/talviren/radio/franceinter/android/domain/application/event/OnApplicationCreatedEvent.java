/*
 * Payload-free marker event posted when the application is created.
 */
package com.talviren.radio.franceinter.android.domain.application.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class OnApplicationCreatedEvent extends AbstractBaseEvent {
}
