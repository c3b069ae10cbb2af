/*
 * Reads an asset into a String by filling a buffer sized by available(), then decoding it with the
 * named charset.
 */
package com.talviren.android.markdown.file

import android.content.Context
import java.io.InputStream
import java.nio.charset.Charset

internal object FileUtils {
    
    fun loadResource(context: Context, filename: String, encoding: String): String {
        val inputStream: InputStream = context.assets.open(filename)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()

        val charset = Charset.forName(encoding)
        return String(buffer, charset)
    }

}
