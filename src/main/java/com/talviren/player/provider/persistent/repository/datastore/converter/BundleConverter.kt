/*
 * Converts an Android Bundle to and from a JSON string with Gson, storing each extra as an Entry
 * that holds its key, its runtime class name and its value. serializeBundle writes the list of
 * entries. parseBundle reads that list back and uses each stored class name to choose which Bundle
 * put method to call. Because Gson reads every number back as a Double, parseBundle narrows it to
 * the recorded type. Both return null for null input and for the caught exceptions, and
 * parseBundle also returns null for a blank string.
 */
package com.talviren.player.provider.persistent.repository.datastore.converter

import android.os.Bundle
import android.os.Parcelable
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.talviren.player.provider.persistent.utils.gsonInstance
import java.lang.reflect.Type

object BundleConverter {

    private val LOG_TAG = BundleConverter::class.java.simpleName

    /**
     * The JSON form of one extra; parseBundle matches className against the javaObjectType names,
     * so an Int stored as java.lang.Integer maps back through the Int branch.
     */
    data class Entry(
        // key extra
        val key: String,
        // extra className
        val className: String?,
        val value: Any?,
    )

    /**
     * Deserializes with an explicit reflection Type, so generic lists such as List<Entry> keep
     * their element type.
     */
    private inline fun <T> parseArray(json: String, type: Type): T {
        return gsonInstance.fromJson<T>(json, type)
    }

    @JvmStatic
    fun parseBundle(bundleStr: String?): Bundle? {
        return try {
            // Blank and null input both take the null path, so no Bundle is created for them.
            val bundleStrOrNull =
                if (bundleStr.isNullOrBlank()) null else bundleStr
            bundleStrOrNull?.let { str ->
                val type = object : TypeToken<List<Entry>>() {}.type
                // The result may be null, for example for a JSON null literal, which is then
                // treated as an empty list and yields an empty Bundle.
                val list = parseArray<List<Entry>?>(str, type)
                val bundle = Bundle()
                (list ?: emptyList()).forEach { entry ->
                    val k = entry.key
                    val className = entry.className
                    val v = entry.value
                    when (className) {
                        // Entries without a class name are skipped and not put in the Bundle.
                        null -> Unit
                        Char::class.javaObjectType.name -> {
                            (v as? String?)?.let {
                                bundle.putChar(k, it[0])
                            }
                        }
                        String::class.java.name -> {
                            (v as? String?)?.let {
                                bundle.putString(k, it)
                            }
                        }
                        Boolean::class.javaObjectType.name -> {
                            (v as? Boolean?)?.let {
                                bundle.putBoolean(k, it)
                            }
                        }
                        // The Double is truncated to Int before narrowing, so 12.0 becomes 12 and
                        // then byte 12.
                        Byte::class.javaObjectType.name -> {
                            (v as? Double?)?.let {
                                // WARN: Gson deserializer converts all number to Double !!!
                                val byte = it.toInt().toByte()
                                bundle.putByte(k, byte)
                            }
                        }
                        Int::class.javaObjectType.name -> {
                            (v as? Double?)?.let {
                                // WARN: Gson deserializer converts all number to Double !!!
                                val int = it.toInt()
                                bundle.putInt(k, int)
                            }
                        }
                        Long::class.javaObjectType.name -> {
                            (v as? Double?)?.let {
                                // WARN: Gson deserializer converts all number to Double !!!
                                val long = it.toLong()
                                bundle.putLong(k, long)
                            }
                        }
                        Float::class.javaObjectType.name -> {
                            (v as? Double?)?.let {
                                // WARN: Gson deserializer converts all number to Double !!!
                                val float = it.toFloat()
                                bundle.putFloat(k, float)
                            }
                        }
                        Double::class.javaObjectType.name -> {
                            (v as? Double?)?.let {
                                // WARN: Gson deserializer converts all number to Double !!!
                                val double = it.toDouble()
                                bundle.putDouble(k, double)
                            }
                        }
                        // Gson reads a JSON array held in an Any field as an ArrayList, and only
                        // its String elements are kept here.
                        Array<String>::class.java.name -> {
                            (v as? ArrayList<*>?)?.let { list ->
                                val arrayStr = list.filterIsInstance<String>().toTypedArray()
                                bundle.putStringArray(k, arrayStr)
                            }
                        }
                        Parcelable::class.java.name -> {
                            (v as? Parcelable?)?.let {
                                bundle.putParcelable(k, it)
                            }
                        }
                        else -> {
                            // IMPLEMENT FOR OTHERS TYPES !!!
                            throw NotImplementedError(
                                "BundleConverter for PlayableItem persitente db is not yet implemented " +
                                    "for extra of this type of class=$className (key=$k)"
                            )
                        }
                    }
                }
                bundle
            }
        } catch (ex: IllegalArgumentException) {
            null
        } catch (ex: JsonSyntaxException) {
            null
        }
    }

    /**
     * Serializes to a JSON array of Entry objects, or returns null when the bundle is null.
     */
    @JvmStatic
    fun serializeBundle(bundle: Bundle?): String? {
        return try {
            bundle?.let {
                gsonInstance.toJson(
                    bundle.keySet()
                        .mapNotNull { key ->
                            val k = key ?: return@mapNotNull null
                            // The untyped get is deprecated but is needed to read extras whose
                            // type is not known in advance.
                            @Suppress("DEPRECATION")
                            val v = bundle.get(k)
                            v?.let {
                                // The runtime class name, for example java.lang.Integer for an
                                // Int, is what parseBundle later switches on.
                                Entry(k, v.javaClass.name, v)
                            }
                        }
                )
            }
        } catch (ex: IllegalArgumentException) {
            null
        }
    }
}
