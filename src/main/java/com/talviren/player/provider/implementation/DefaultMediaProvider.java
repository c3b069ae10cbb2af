/*
 * Serves a media browser tree built from a flat list of PlayableItems that a subclass loads in
 * onLoadItems(). retrieveMedia() loads the items, and processPlayableItems() stores them both as
 * the playableItems list and as an id-to-metadata map. getMediaBrowserChildren() answers the top
 * root with three catalog roots and sends the search root to the search methods. It hands every
 * other id to getMediaBrowserItems(), which compares each item's browsing path with the path part
 * of the id to emit playable items and virtual folders. The synchronized methods share the list
 * and the map under the instance lock.
 */
package com.talviren.player.provider.implementation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talviren.player.logger.LogHelper;
import com.talviren.player.provider.MediaProvider;
import com.talviren.player.provider.action.MediaCustomActionProvider;
import com.talviren.player.provider.browser.MediaBrowserItemProvider;
import com.talviren.player.provider.implementation.model.Mapper;
import com.talviren.player.provider.implementation.model.PlayableItem;
import com.talviren.player.provider.implementation.utils.BrowserPathUtils;
import com.talviren.player.provider.queue.MediaQueueProvider;
import com.talviren.player.provider.search.PlaySearchParams;
import com.talviren.player.provider.utils.MutableMediaMetadata;
import com.talviren.player.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A default implementation for {@link MediaProvider}
 */
public abstract class DefaultMediaProvider<T extends MediaProvider.Callback> extends MediaProvider<T> {

    private static final String LOG_TAG = LogHelper.makeLogTag(DefaultMediaProvider.class);

    /**
     * Each catalog root is ROOT followed by a host-like segment and a trailing SEPARATOR;
     * getParentMediaBrowserId() relies on that trailing separator to treat roots and folders like
     * directories.
     */
    public abstract class BrowserPath {
        public static final char SEPARATOR = '/';
        public static final String SCHEME = "rfplayer";
        public static final String ROOT = SCHEME + "://";

        public static final String ROOT_FLAT = ROOT + "player.flat.rf/";
        public static final String ROOT_CATALOG_STANDARD = ROOT + "player.standard.rf/";
        public static final String ROOT_CATALOG_CAR = ROOT + "player.car.rf/";
        public static final String ROOT_SEARCH_RESULT = ROOT + "player.search.rf/";

        public static final String ROOT_EMPTY = ROOT + "player.empty.rf/";
    }

    @NonNull
    final List<PlayableItem> playableItems = new ArrayList<>();
    @NonNull
    final Mapper mapper;
    @NonNull
    private final ConcurrentMap<String, MutableMediaMetadata> mediaMetadataByIdMap = new ConcurrentHashMap<>();

    protected DefaultMediaProvider(Resources resources) {
        this(new MediaBrowserItemProvider(resources), new MediaCustomActionProvider(), new MediaQueueProvider(resources));
    }

    protected DefaultMediaProvider(MediaBrowserItemProvider itemProvider, MediaCustomActionProvider actionProvider, MediaQueueProvider queueProvider) {
        super(itemProvider, actionProvider, queueProvider);
        this.mapper = new Mapper(itemProvider);
    }

    @Override
    protected boolean retrieveMedia() {
        try {
            // If onLoadItems() throws, processPlayableItems() is not reached and the previously
            // loaded list stays in place; the caller only sees false.
            List<PlayableItem> media = onLoadItems();
            processPlayableItems(media);

            return true;
        } catch (Exception e) {
            logger.w(LOG_TAG, e, "Error when retreiving media: ");
            return false;
        }
    }

    /**
     * @return the list of {@link PlayableItem} available
     */
    @NonNull
    protected abstract List<PlayableItem> onLoadItems();

    @Override
    @NonNull
    public String getParentMediaBrowserIdForSearch() {
        return BrowserPath.ROOT_SEARCH_RESULT;
    }

    @Override
    @NonNull
    public final String getRootId(int rootCatalogMode) {
        // Mode 0 gives the top root, whose children are the three catalogs; any value outside 0 to
        // 3 gives the empty catalog, which browses to an empty list.
        switch (rootCatalogMode) {
            case 0:
                return BrowserPath.ROOT;
            case 1:
                return BrowserPath.ROOT_FLAT;
            case 2:
                return BrowserPath.ROOT_CATALOG_STANDARD;
            case 3:
                return BrowserPath.ROOT_CATALOG_CAR;
            default:
                return BrowserPath.ROOT_EMPTY;
        }
    }

    @Override
    @NonNull
    public List<MediaBrowserCompat.MediaItem> getMediaBrowserChildren(String mediaBrowserId, boolean playableOnly, PlaySearchParams searchParams) {
        logger.v(LOG_TAG, "getMediaBrowserChildren - parentMediaBrowserId: " + mediaBrowserId
                + " - playableOnly: " + playableOnly + " - searchParams: " + searchParams);

        // A missing id is treated as the empty catalog, so the result is an empty list rather than
        // an error.
        if (mediaBrowserId == null || mediaBrowserId.length() == 0) {
            return getMediaBrowserItems(BrowserPath.ROOT_EMPTY, playableOnly);
        }

        if (BrowserPath.ROOT.equals(mediaBrowserId)) {
            // The top root holds only browsable catalog entries, so a playable-only request gets
            // nothing.
            if (playableOnly) {
                return new ArrayList<>();
            }

            List<MediaBrowserCompat.MediaItem> children = new ArrayList<>();

            children.add(getBrowserItemProvider().newBrowsableBuilder()
                    .setMediaBrowserId(BrowserPath.ROOT_FLAT)
                    .build());
            children.add(getBrowserItemProvider().newBrowsableBuilder()
                    .setMediaBrowserId(BrowserPath.ROOT_CATALOG_STANDARD)
                    .build());
            children.add(getBrowserItemProvider().newBrowsableBuilder()
                    .setMediaBrowserId(BrowserPath.ROOT_CATALOG_CAR)
                    .build());

            return children;
        }

        if (BrowserPath.ROOT_SEARCH_RESULT.equals(mediaBrowserId)) {
            return searchMediaBrowserResultItems(searchParams);
        }

        return getMediaBrowserItems(mediaBrowserId, playableOnly);
    }

    @Override
    public final synchronized boolean hasPlaybackSourceBeenChanged(String mediaId, String playbackCurrentSourcePath) {
        if (TextUtils.isEmpty(mediaId) || TextUtils.isEmpty(playbackCurrentSourcePath)) {
            return true;
        }

        for (PlayableItem item : playableItems) {
            // An item matches when the media id ends with its browsing path followed by its id;
            // for browsingPath "a/" and id "7", any media id ending in "a/7" matches. The first
            // match in list order decides, and the answer is whether the playing source path
            // differs from that item's source path; no match counts as changed.
            if (mediaId.endsWith(item.browsingPath + item.id)) {
                return !playbackCurrentSourcePath.equals(item.source.path);
            }
        }

        return true;
    }

    @Override
    @Nullable
    public final synchronized MediaMetadataCompat getMediaMetadata(String mediaId) {
        logger.v(LOG_TAG, "getMediaMetadata: " + mediaId);
        if (mediaId == null) {
            return null;
        }

        // The map is keyed by bare item id, so mediaId must be that id to get a hit.
        MutableMediaMetadata mediaMetadata = mediaMetadataByIdMap.get(mediaId);
        if (mediaMetadata == null) {
            return null;
        }

        return mediaMetadata.metadata;
    }

    @Override
    public final synchronized MediaMetadataCompat updateMediaMetadataAlbumArt(String mediaId, Bitmap albumArt) {
        MutableMediaMetadata track = mediaMetadataByIdMap.get(mediaId);
        if (track == null) {
            logger.w(LOG_TAG, "Cannot updateMediaMetadataAlbumArt, MediaMetadata not found for mediaId: " + mediaId);
            return null;
        }

        // The metadata is rebuilt from a copy with the bitmap added and stored back into the
        // shared holder, so later getMediaMetadata() calls return the art; a later reload replaces
        // it with the mapper's output for the item.
        track.metadata = new MediaMetadataCompat.Builder(track.metadata)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
                .build();

        return track.metadata;
    }

    @Override
    @NonNull
    public String getParentMediaBrowserId(String mediaBrowserId) {
        if (TextUtils.isEmpty(mediaBrowserId)) {
            return BrowserPath.ROOT_EMPTY;
        } else if (mediaBrowserId.endsWith("//")) {
            return BrowserPath.ROOT_EMPTY;
        } else if (mediaBrowserId.endsWith(BrowserPath.SEPARATOR + "")) {
            String sub = mediaBrowserId.substring(0, mediaBrowserId.length() - 1); // remove last char so we can safely search backward
            int lastSepIndex = sub.lastIndexOf(BrowserPath.SEPARATOR);
            return mediaBrowserId.substring(0, lastSepIndex + 1); // +1 to include the separator
        } else {
            int lastSepIndex = mediaBrowserId.lastIndexOf(BrowserPath.SEPARATOR);
            return mediaBrowserId.substring(0, lastSepIndex + 1); // +1 to include the separator
        }
    }

    /**
     * Process new list of {@link PlayableItem} and store it eventually
     *
     * @param loadedMedia list of {@link PlayableItem} to be processed
     */
    protected synchronized void processPlayableItems(@NonNull List<PlayableItem> loadedMedia) {
        for (PlayableItem item : loadedMedia) {
            // A known id keeps its existing holder and only gets new metadata. If an id appears
            // twice in one load, the metadata of its last occurrence wins.
            if (hasMediaMetadata(item.id)) {
                mediaMetadataByIdMap.get(item.id).metadata = mapper.metadataFrom(item);
            } else {
                mediaMetadataByIdMap.putIfAbsent(item.id,
                        new MutableMediaMetadata(item.id, mapper.metadataFrom(item)));
            }
        }

        // The list is swapped after the map is updated, under the same lock, so other synchronized
        // methods see the new list and metadata together.
        playableItems.clear();
        playableItems.addAll(loadedMedia);
    }

    /**
     * Filter media items for the given {@link MediaBrowserCompat} parentMediaBrowserId.
     *
     * @param parentMediaBrowserId the filter for the returned list.
     * @param playableOnly if {@code true} browser must return only the items that can be played
     * @return The list of filtered {@link MediaBrowserCompat.MediaItem}s.
     */
    @NonNull
    private synchronized List<MediaBrowserCompat.MediaItem> getMediaBrowserItems(@NonNull String parentMediaBrowserId, boolean playableOnly) {
        logger.v(LOG_TAG, "getMediaBrowserItems - path: " + parentMediaBrowserId + " - playableOnly: " + playableOnly);

        // Empty catalog mode
        if (parentMediaBrowserId.length() == 0 || BrowserPath.ROOT_EMPTY.equals(parentMediaBrowserId)) {
            return new ArrayList<>();
        }

        // Element 0 is used as the root id when building child ids, and element 1 as the browsing
        // path compared with each item's path.
        String[] rootAndBrowsingPath = BrowserPathUtils.splitBrowsingPath(parentMediaBrowserId);
        String parentRootMediaBrowserId = rootAndBrowsingPath[0];
        String parentBrowsingPath = rootAndBrowsingPath[1];

        // The car catalog hides items that are not car-visible and, where an item has a non-empty
        // car browsing path, places it by that path instead.
        boolean doAuto = parentMediaBrowserId.startsWith(BrowserPath.ROOT_CATALOG_CAR);

        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        for (PlayableItem item : playableItems) {

            if (doAuto && !item.isCarVisible) {
                continue;
            }

            // The flat root lists every item directly, with its browsing path cleared, wherever it
            // sits in the tree.
            if (BrowserPath.ROOT_FLAT.equals(parentMediaBrowserId)) {
                PlayableItem flatItem = new PlayableItem.Builder()
                        .copy(item)
                        .setBrowsingPath("") // asked to remove all browsing path
                        .build();
                mediaItems.add(mapper.browserItemFrom(flatItem, parentMediaBrowserId));
            } else {
                String nextLevelBrowsingPath = doAuto && !TextUtils.isEmpty(item.carBrowsingPath)
                        ? item.carBrowsingPath
                        : item.browsingPath;

                // An exact path match makes the item a direct playable child; this test comes
                // before the prefix test, which an equal path would also pass.
                if (nextLevelBrowsingPath.equals(parentBrowsingPath)) {
                    // Sub item
                    if (doAuto && !TextUtils.isEmpty(item.carBrowsingPath)) {
                        PlayableItem carItem = new PlayableItem.Builder()
                                .copy(item)
                                .setBrowsingPath(item.carBrowsingPath) // replace the browsing path
                                .build();
                        mediaItems.add(mapper.browserItemFrom(carItem, parentRootMediaBrowserId));
                    } else {
                        mediaItems.add(mapper.browserItemFrom(item, parentRootMediaBrowserId));
                    }
                } else if (!playableOnly && nextLevelBrowsingPath.startsWith(parentBrowsingPath)) {
                    // virtual group sub level item

                    String newLevelMediaBrowserId = parentRootMediaBrowserId +
                            BrowserPathUtils.buildNextLevelBrowsingPath(parentBrowsingPath, nextLevelBrowsingPath);

                    // An item deeper than the parent becomes a browsable folder for the next path
                    // level. Items under the same level share one folder, found by this linear
                    // scan over the entries added so far. With an empty parent path, every
                    // non-matching item passes the prefix test, and folders are skipped when only
                    // playable items are wanted.
                    boolean alreadyAdded = false;
                    for (MediaBrowserCompat.MediaItem mediaItem : mediaItems) {
                        if (mediaItem.isBrowsable() && newLevelMediaBrowserId.equals(mediaItem.getMediaId())) {
                            alreadyAdded = true;
                            break;
                        }
                    }

                    if (!alreadyAdded) {
                        mediaItems.add(getBrowserItemProvider().newBrowsableBuilder()
                                .setMediaBrowserId(newLevelMediaBrowserId)
                                .build());
                    }
                }
            }
        }

        return mediaItems;
    }

    private synchronized List<MediaBrowserCompat.MediaItem> searchMediaBrowserResultItems(PlaySearchParams searchParams) {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        // No params, or an any-search, returns every item flattened under the search root.
        if (searchParams == null || searchParams.isAny) {
            // Return all items if no search params is provided
            for (PlayableItem item : playableItems) {
                PlayableItem flatItem = new PlayableItem.Builder()
                        .copy(item)
                        .setBrowsingPath("") // asked to remove all browsing path
                        .build();
                mediaItems.add(mapper.browserItemFrom(flatItem, BrowserPath.ROOT_SEARCH_RESULT));
            }
        } else if (searchParams.isUnstructured) {
            // Only the first set flag, in this order, picks the field searched, so a request
            // flagged both unstructured and artist searches the free query; with no flag set, the
            // result is empty.
            mediaItems = searchMediaBrowserResultItems(searchParams.query);
        } else if (searchParams.isRadioFocus) {
            mediaItems = searchMediaBrowserResultItems(searchParams.radioChannel);
        } else if (searchParams.isAlbumFocus) {
            mediaItems = searchMediaBrowserResultItems(searchParams.album);
        } else if (searchParams.isArtistFocus) {
            mediaItems = searchMediaBrowserResultItems(searchParams.artist);
        } else if (searchParams.isGenreFocus) {
            mediaItems = searchMediaBrowserResultItems(searchParams.genre);
        } else if (searchParams.isSongFocus) {
            mediaItems = searchMediaBrowserResultItems(searchParams.song);
        }

        return mediaItems;
    }

    private synchronized List<MediaBrowserCompat.MediaItem> searchMediaBrowserResultItems(@NonNull String query) {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        if (TextUtils.isEmpty(query)) {
            return mediaItems;
        }

        for (PlayableItem item : playableItems) {
            // Matching is a case-insensitive substring test on title or subtitle, using
            // default-locale lowercasing; for query "jazz", a title "Late Jazz Hour" matches.
            if ((item.title != null && item.title.toLowerCase().contains(query.toLowerCase()))
                    || (item.subtitle != null && item.subtitle.toLowerCase().contains(query.toLowerCase()))) {

                PlayableItem flatItem = new PlayableItem.Builder()
                        .copy(item)
                        .setBrowsingPath("") // asked to remove all browsing path
                        .build();
                // Results are parented to ROOT_SEARCH_RESULT, the same id that
                // getParentMediaBrowserIdForSearch() returns.
                mediaItems.add(mapper.browserItemFrom(flatItem, BrowserPath.ROOT_SEARCH_RESULT));
            }
        }

        return mediaItems;
    }

    /**
     * Checks the metadata map, not playableItems, so ids from earlier loads still report true.
     */
    protected synchronized boolean hasMediaMetadata(String mediaId) {
        return mediaMetadataByIdMap.containsKey(mediaId);
    }
}
