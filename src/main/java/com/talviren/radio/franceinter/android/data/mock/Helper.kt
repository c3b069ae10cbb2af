/*
 * Reads asset files as UTF-8 text for the mock datastores, and can also turn that text into an
 * object of a given class with Gson.
 */
package com.talviren.radio.franceinter.android.data.mock

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import javax.inject.Inject

/**
 * Mock helper
 */
class Helper @Inject constructor() {
    @Throws(JsonSyntaxException::class)
    fun <T> getResponseFromJsonFile(
        gson: Gson,
        filename: String?,
        clazz: Class<T>,
        context: Context
    ): T {
        return gson.fromJson(loadJSONFromResources(filename, context), clazz)
    }

    fun loadJSONFromResources(filename: String?, context: Context): String? {
        return try {
            // A null filename throws a NullPointerException here, and the IOException handler
            // below does not catch it.
            val inputStream: InputStream = context.assets.open(filename!!)
            // The buffer is sized from available() and filled by a single read call.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            // A read failure is printed to standard error and gives null instead of an exception.
            ex.printStackTrace()
            null
        }
    }
}
