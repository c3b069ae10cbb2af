package com.talviren.player.provider.persistent

/**
 * What runs once the provider's data are loaded again: whether they loaded, and the media id the
 * change concerns (the form of [com.talviren.player.provider.MediaProvider.invalidate]'s callback).
 */
typealias DeferredExecution = (Boolean, String?) -> Unit
