/*
 * Stand-in for the Dailymotion player SDK (not served by any registry): an event of the player,
 * by name ("apiready", "play", "pause", "fullscreen_toggle_requested"...).
 */
package com.dailymotion.android.player.sdk.events;

public class PlayerEvent {

    private final String name;

    public PlayerEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
