package com.talviren.player.provider.persistent.utils

import com.google.gson.Gson

/**
 * The one Gson the persistent store's converters read and write their JSON columns with.
 */
internal val gsonInstance: Gson = Gson()
