// Stand-in for the on-device app indexing SDK (not served by any registry): only the members the
// app calls.
package com.google.firebase.appindexing.builders;

public final class Indexables {
    private Indexables() {
    }

    public static MusicAlbumBuilder musicAlbumBuilder() {
        return new MusicAlbumBuilder();
    }

    public static MusicGroupBuilder musicGroupBuilder() {
        return new MusicGroupBuilder();
    }
}
