/*
 * Singleton exposing the unconfined, main and I/O dispatchers from kotlinx Dispatchers. The three
 * static fields are filled once by the static initializer when the class loads. After that, each
 * getter only reads its field and returns the same dispatcher every time.
 */
package com.talviren.player.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class PlayerCoroutineDispatcherProvider {

    public static final CoroutineDispatcher unconfined;

    public static final CoroutineDispatcher main;

    public static final CoroutineDispatcher io;

    public static final PlayerCoroutineDispatcherProvider INSTANCE = new PlayerCoroutineDispatcherProvider();

    private PlayerCoroutineDispatcherProvider() {
    }

    public final CoroutineDispatcher getUnconfined() {
        return unconfined;
    }

    public final CoroutineDispatcher getMain() {
        return main;
    }

    public final CoroutineDispatcher getIo() {
        return io;
    }

    static {
        unconfined = Dispatchers.getUnconfined();
        main = Dispatchers.getMain();
        io = Dispatchers.getIO();
    }
}
