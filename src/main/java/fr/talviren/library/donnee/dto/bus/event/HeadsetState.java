/*
 * Headset event values; only the unplugged state is defined.
 */
package fr.talviren.library.donnee.dto.bus.event;

public enum HeadsetState {
    UNPLUGGED,
}
