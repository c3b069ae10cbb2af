/*
 * Builder entry points: each creates a fresh Builder, applies the caller's lambda to set fields,
 * and returns the built immutable value, so any fields left unset keep their builder defaults.
 */
package com.talviren.player.view.binder.model

private const val DEFAULT_PROGRESS_MAX = 700

fun progressLive(lambda: ProgressLiveDto.Builder.() -> Unit): ProgressLiveDto = ProgressLiveDto.Builder().apply(lambda).build()
fun progressLiveTimeshiftable(lambda: ProgressLiveTimeshiftableDto.Builder.() -> Unit): ProgressLiveTimeshiftableDto = ProgressLiveTimeshiftableDto.Builder().apply(lambda).build()
fun progressAod(lambda: ProgressAodDto.Builder.() -> Unit): ProgressAodDto = ProgressAodDto.Builder().apply(lambda).build()
fun progressAd(lambda: ProgressAdDto.Builder.() -> Unit): ProgressAdDto = ProgressAdDto.Builder().apply(lambda).build()
