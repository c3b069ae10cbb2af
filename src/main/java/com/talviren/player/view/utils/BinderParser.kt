/*
 * Creates a Binder by reflection from the class name in the PlayerView's pv_binder attribute. The
 * name is resolved to a full class name, and that class's (PlayerView, TypedArray) constructor is
 * looked up once per thread and class name, then cached. Any failure after the name is resolved is
 * rethrown as a RuntimeException naming the class.
 */
package com.talviren.player.view.utils

import android.content.res.TypedArray
import com.talviren.player.view.PlayerView
import com.talviren.player.view.R
import com.talviren.player.view.binder.Binder
import com.talviren.player.view.extension.getClassFullName
import com.talviren.player.view.extension.parseClassFromName
import java.lang.reflect.Constructor

object BinderParser {

    /**
     * These are the parameter types, in order, of the public constructor each Binder subclass must
     * declare, since getConstructor finds only public ones.
     */
    private val BINDER_CONSTRUCTOR_PARAMS = arrayOf(PlayerView::class.java, TypedArray::class.java)
    private val sConstructors = ThreadLocal<HashMap<String, Constructor<Binder>>>()

    internal fun parse(playerView: PlayerView, array: TypedArray?): Binder {
        val binderId = array?.getString(R.styleable.PlayerView_pv_binder)
        // A null array gives a null id, and a null full name stops parsing here, before any
        // reflection.
        val classFullName = playerView.context.getClassFullName(binderId) ?: throw RuntimeException(
            "Could not parse Binder class with null or empty name: $binderId"
        )

        try {
            // Constructor cache is kept per thread
            val constructorPerClass = sConstructors.get() ?: HashMap<String, Constructor<Binder>>().also {
                sConstructors.set(it)
            }
            var constructor = constructorPerClass[classFullName]
            if (constructor == null) {
                @Suppress("UNCHECKED_CAST")
                val clazz = playerView.context.parseClassFromName(classFullName) as Class<Binder>
                constructor = clazz.getConstructor(*BINDER_CONSTRUCTOR_PARAMS) ?: throw RuntimeException(
                    "Could not found Binder class constructor $classFullName"
                )
                constructor.isAccessible = true
                constructorPerClass[classFullName] = constructor
            }
            // The same attribute array is passed on, so the Binder reads its own attributes from
            // it, and a null array arrives as null.
            return constructor.newInstance(playerView, array)
        } catch (e: Exception) {
            throw RuntimeException("Could not parse Binder subclass $classFullName", e)
        }
    }
}
