// Stand-in for the on-device app indexing SDK (not served by any registry): only the members the
// app calls.
package com.google.firebase.appindexing.builders;

public final class MusicGroupBuilder extends IndexableBuilder<MusicGroupBuilder> {
    MusicGroupBuilder() {
        super("MusicGroup");
    }
}
