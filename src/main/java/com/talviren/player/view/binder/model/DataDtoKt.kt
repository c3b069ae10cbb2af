@file:JvmName("DataDtoKt")

package com.talviren.player.view.binder.model

/**
 * DTO builder entry point.
 */
fun data(lambda: DataDtoBuilder.() -> Unit) =
    DataDtoBuilder()
        .apply(lambda)
        .build()
