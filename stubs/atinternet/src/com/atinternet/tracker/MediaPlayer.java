/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaPlayer {

    private final LiveAudios liveAudios;
    private final Audios audios;
    private final Media media;

    MediaPlayer(Tracker tracker) {
        liveAudios = new LiveAudios(tracker);
        audios = new Audios(tracker);
        media = new Media(tracker);
    }

    public LiveAudios LiveAudios() {
        return liveAudios;
    }

    public Audios Audios() {
        return audios;
    }

    public Media Media() {
        return media;
    }

    /** The medias followed by name; removing one stops it. */
    abstract static class Registry<T extends RichMedia> {
        final Tracker tracker;
        final Map<String, T> items = new LinkedHashMap<>();

        Registry(Tracker tracker) {
            this.tracker = tracker;
        }

        T put(T item) {
            items.put(item.getName(), item);
            return item;
        }

        public void remove(String name) {
            T item = items.remove(name);
            if (item != null) {
                item.sendStop();
            }
        }
    }

    public static class LiveAudios extends Registry<LiveAudio> {
        LiveAudios(Tracker tracker) {
            super(tracker);
        }

        public LiveAudio add(String name, String chapter1, String chapter2, String chapter3) {
            return put(new LiveAudio(tracker, name, chapter1, chapter2, chapter3));
        }
    }

    public static class Audios extends Registry<Audio> {
        Audios(Tracker tracker) {
            super(tracker);
        }

        public Audio add(String name, String chapter1, String chapter2, String chapter3, int duration) {
            return put(new Audio(tracker, name, chapter1, chapter2, chapter3, duration));
        }
    }

    public static class Media extends Registry<Medium> {
        Media(Tracker tracker) {
            super(tracker);
        }

        /**
         * The media type and duration are ignored in this stub, so a medium's hits carry neither.
         */
        public Medium add(String mediaLabel, String theme1, String theme2, String theme3, String mediaType, int duration) {
            return put(new Medium(tracker, mediaLabel, theme1, theme2, theme3));
        }
    }
}
