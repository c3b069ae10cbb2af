package com.talviren.player.view.binder.model

/**
 * Applies the configuration lambda to a fresh builder, then builds; context and styleRes must be
 * set inside the lambda.
 */
public fun style(lambda: (StyleDtoBuilder.() -> Unit)): StyleDto {
    return StyleDtoBuilder().apply(lambda).build()
}
