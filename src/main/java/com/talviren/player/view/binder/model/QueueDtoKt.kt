@file:JvmName("QueueDtoKt")

package com.talviren.player.view.binder.model

/**
 * Defines the queue items which will render the queue layout.
 */
fun queue(lambda: QueueDtoBuilder.() -> Unit): QueueDto = QueueDtoBuilder().apply(lambda).build()
