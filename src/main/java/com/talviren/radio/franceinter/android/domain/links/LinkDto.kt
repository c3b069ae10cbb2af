/*
 * Copies an Android Uri's scheme, host, path, query and full text into a plain data class through
 * an injectable mapper.
 */
package com.talviren.radio.franceinter.android.domain.links

import android.net.Uri
import javax.inject.Inject

data class LinkDto(
    val scheme: String?,
    val host: String?,
    val path: String?,
    val query: String?,
    val uriString: String
) {
    class Mapper @Inject constructor() {
        /**
         * Parts the Uri lacks stay null, while uriString always holds the full text.
         */
        fun fromUri(uri: Uri) =
            LinkDto(uri.scheme, uri.host, uri.path, uri.query, uri.toString())
    }
}
