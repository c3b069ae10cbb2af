// Stand-in for the on-device app indexing SDK (not served by any registry): only the members the
// app calls.
package com.google.firebase.appindexing.builders;

public final class MusicAlbumBuilder extends IndexableBuilder<MusicAlbumBuilder> {
    MusicAlbumBuilder() {
        super("MusicAlbum");
    }

    public MusicAlbumBuilder setByArtist(MusicGroupBuilder artist) {
        return put("byArtist", artist.build());
    }
}
