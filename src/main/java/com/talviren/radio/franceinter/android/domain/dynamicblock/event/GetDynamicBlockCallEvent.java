/*
 * Empty marker event; posting it asks the dynamic block domain to load blocks.
 */
package com.talviren.radio.franceinter.android.domain.dynamicblock.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetDynamicBlockCallEvent extends AbstractBaseEvent {
}
