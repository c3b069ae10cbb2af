package com.talviren.player.view.extension

import android.app.Activity
import android.content.Context

/**
 * Safely parses a class from its full, or partial (starting with ".") name.
 *
 * @param className the name of the class
 * @return [Class<*>] if found
 * @exception RuntimeException if a class cannot be created using the class name
 */
@Throws(exceptionClasses = [RuntimeException::class])
fun Context.parseClassFromName(
    className: String?,
): Class<*> {
    // Null and empty names are rejected before loading, so the loader never sees them.
    val classFullName: String = getClassFullName(className)
        ?: throw RuntimeException("Could not parse class with null or empty name: $className")

    // Only ClassNotFoundException is wrapped; other loader errors propagate unchanged.
    try {
        return classLoader.loadClass(classFullName)
    } catch (e: ClassNotFoundException) {
        throw RuntimeException("Could not parse class with name: $className", e)
    }
}

/**
 * @return null if [className] is null or empty, [className] prefixed with [packageName]
 * if it starts with ".", else [className] unchanged.
 */
fun Context.getClassFullName(
    className: String?,
): String? {
    // For example, in package "com.app", ".Foo" becomes "com.app.Foo"; "a.Bar" is returned as is.
    if (className.isNullOrEmpty()) return null

    return if (className.startsWith(".")) {
        packageName + className
    } else {
        className
    }
}

/**
 * Any non-Activity context, such as an application or service context, counts as not alive.
 */
internal fun Context.isContextAlive(): Boolean =
    if (this is Activity) !this.isDestroyed else false
