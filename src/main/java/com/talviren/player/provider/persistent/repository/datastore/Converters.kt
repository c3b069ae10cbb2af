/*
 * Room type converters that map three model types to and from single text columns, with one method
 * pair per type, each delegating to its own converter object.
 */
package com.talviren.player.provider.persistent.repository.datastore

import android.os.Bundle
import androidx.room.TypeConverter
import com.talviren.player.provider.implementation.model.PlayableLiveData
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.player.provider.persistent.repository.datastore.converter.BundleConverter
import com.talviren.player.provider.persistent.repository.datastore.converter.PlayableLiveDataConverter
import com.talviren.player.provider.persistent.repository.datastore.converter.PlayableSourceConverter

/**
 * The column types of [PlayableItemEntity] that SQLite has no type for, stored as JSON text.
 */
internal class Converters {

    /**
     * Room picks a converter by its parameter and return types, so each pair must stay exact
     * inverses for a value to survive a write and a read back.
     */
    @TypeConverter
    fun fromPlayableSource(source: PlayableSource?): String? = PlayableSourceConverter.serializePlayableSource(source)

    @TypeConverter
    fun toPlayableSource(value: String?): PlayableSource? = PlayableSourceConverter.parsePlayableSource(value)

    @TypeConverter
    fun fromPlayableLiveData(liveData: PlayableLiveData?): String? = PlayableLiveDataConverter.serializePlayableLiveData(liveData)

    @TypeConverter
    fun toPlayableLiveData(value: String?): PlayableLiveData? = PlayableLiveDataConverter.parsePlayableLiveData(value)

    /**
     * Typed as nullable on both sides so it can serve the nullable extras column.
     */
    @TypeConverter
    fun fromBundle(bundle: Bundle?): String? = BundleConverter.serializeBundle(bundle)

    @TypeConverter
    fun toBundle(value: String?): Bundle? = BundleConverter.parseBundle(value)
}
