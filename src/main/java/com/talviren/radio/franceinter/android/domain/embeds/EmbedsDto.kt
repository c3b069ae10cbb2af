/*
 * Groups an item's embedded media into three optional string-keyed maps: images, audios, and
 * others, which is keyed twice. Mapper converts each value with the image, audio and other
 * mappers, and a null Embeds gives all three maps null. In a Parcel each map is a presence flag,
 * its size, then key and value pairs, and reading back into LinkedHashMaps keeps the written entry
 * order.
 */
package com.talviren.radio.franceinter.android.domain.embeds

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.Embeds
import javax.inject.Inject

data class EmbedsDto(
    val images: Map<String, EmbedImageDto>? = null,
    val audios: Map<String, EmbedAudioDto>? = null,
    val others: Map<String, Map<String, EmbedOtherDto>>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each map is preceded by a presence flag (0 = null, 1 = present) and its size
            images?.let { map ->
                writeInt(1)
                // The let block ends with forEach, which returns Unit rather than null, so the
                // elvis writeInt(0) runs only when the map itself is null. An empty map writes 1
                // and a size of 0.
                writeInt(map.entries.size)
                map.forEach {
                    writeString(it.key)
                    it.value.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            audios?.let { map ->
                writeInt(1)
                writeInt(map.entries.size)
                map.forEach {
                    writeString(it.key)
                    it.value.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            others?.let { map ->
                writeInt(1)
                writeInt(map.entries.size)
                map.forEach {
                    writeString(it.key)
                    // Each outer key is followed by its inner map's size and pairs, so others =
                    // {"video": {"a": x}} writes 1, 1, "video", 1, "a", then x's fields.
                    writeInt(it.value.entries.size)
                    it.value.forEach { embed ->
                        writeString(embed.key)
                        embed.value.writeToParcel(this, flags)
                    }
                }
            } ?: writeInt(0)
        }
    }

    class Mapper @Inject constructor(
        private val embedImageDtoMapper: EmbedImageDto.Mapper,
        private val embedAudioDtoMapper: EmbedAudioDto.Mapper,
    ) {
        fun fromEntity(embeds: Embeds?) = EmbedsDto(
            images = embeds?.images?.mapValues { embedImageDtoMapper.fromEntity(it.value) },
            audios = embeds?.audios?.mapValues { embedAudioDtoMapper.fromEntity(it.value) },
            others = embeds?.others?.mapValues { value -> value.value.mapValues { EmbedOtherDto.Mapper().fromEntity(it.value) } }
        )
    }

    companion object CREATOR : Parcelable.Creator<EmbedsDto> {
        override fun createFromParcel(parcel: Parcel): EmbedsDto {
            // Each map reads its presence flag, then a size used both as initial capacity and as
            // loop count. The three maps must be read in the same order they were written.
            return EmbedsDto(
                images = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    LinkedHashMap<String, EmbedImageDto>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, EmbedImageDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                audios = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    LinkedHashMap<String, EmbedAudioDto>(size).apply {
                        repeat(size) {
                            // The audio value is read through the creator that parcelableCreator
                            // finds for EmbedAudioDto. Like the other values, it consumes its own
                            // fields in place, with no length prefix.
                            put(parcel.readString()!!, parcelableCreator<EmbedAudioDto>().createFromParcel(parcel))
                        }
                    }
                },
                others = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    LinkedHashMap<String, LinkedHashMap<String, EmbedOtherDto>>(size).apply {
                        repeat(size) {
                            // Keys were written from non-null map keys, so the !! holds for
                            // parcels this class wrote. The inner size comes before the inner
                            // pairs.
                            val mediaType = parcel.readString()!!
                            val innerSize = parcel.readInt()
                            val map = LinkedHashMap<String, EmbedOtherDto>(innerSize)
                            repeat(innerSize) {
                                map[parcel.readString()!!] = EmbedOtherDto.CREATOR.createFromParcel(parcel)
                            }
                            put(mediaType, map)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<EmbedsDto?> {
            return arrayOfNulls(size)
        }
    }
}
