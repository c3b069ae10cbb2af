/*
 * Lazily builds a single instance from the first argument given, using double-checked locking;
 * later arguments are ignored and the creator is dropped.
 */
package com.talviren.player.provider.persistent.utils

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
}
