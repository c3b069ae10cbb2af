/*
 * Entry for the controls DSL: runs the block on a fresh builder, then builds.
 */
@file:JvmName("ControlsDtoKt")

package com.talviren.player.view.binder.model

fun controls(lambda: ControlsDtoBuilder.() -> Unit): ControlsDto {
    return ControlsDtoBuilder().apply(lambda).build()
}
