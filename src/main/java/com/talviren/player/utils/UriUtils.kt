package com.talviren.player.utils

import android.net.Uri

object UriUtils {

    /**
     * Add additional query params that can overwrite source uri query params (if same name)
     * @param sourceUri - source uri
     * @param queryParams - additional params
     * @return new uri with added query params
     */
    @JvmStatic
    fun addQueryParamsToUri(sourceUri: Uri, queryParams: Map<String, String>?): Uri {
        // A null map returns the same Uri unchanged; an empty map still rebuilds the query.
        queryParams ?: return sourceUri

        // The query is cleared and rebuilt so that overridden source values never appear twice;
        // source parameters come first, then additional ones.
        val newUriBuilder = sourceUri.buildUpon().clearQuery()
        appendSourceQueryParams(newUriBuilder, sourceUri, queryParams)
        appendAdditionalQueryParams(newUriBuilder, queryParams)

        return newUriBuilder.build()
    }

    /**
     * Add additional query params that can overwrite source uri query params (if same name)
     * @param sourceUriString - source uri as a string
     * @param queryParams - additional params
     * @return new uri with added query params
     */
    fun addQueryParamsToUri(sourceUriString: String, queryParams: Map<String, String>?): Uri? {
        // An empty string yields null rather than an empty Uri.
        return if (sourceUriString.isNotEmpty()) {
            val uri = Uri.parse(sourceUriString)
            addQueryParamsToUri(uri, queryParams)
        } else null
    }

    /**
     * Append all additional query params to builder
     * @param builder - Uri.Builder (empty with pre-cleared query params)
     * @param queryParams - additional params
     */
    private fun appendAdditionalQueryParams(
        builder: Uri.Builder,
        queryParams: Map<String, String>?
    ) {
        queryParams?.also {
            val validQueryParams = it.filter { entry -> entry.value.isNotEmpty() }
            validQueryParams.forEach { entry ->
                builder.appendQueryParameter(entry.key, entry.value)
            }
        }
    }

    /**
     * Append source uri query params to builder excluding query params present in additional params
     * @param builder - Uri.Builder (empty with pre-cleared query params)
     * @param sourceUri - source uri
     * @param queryParams - additional params
     */
    private fun appendSourceQueryParams(
        builder: Uri.Builder,
        sourceUri: Uri,
        queryParams: Map<String, String>?
    ) {
        // Names are unique here, and getQueryParameter returns only the first value, so a repeated
        // source key keeps just its first value.
        val queryParamsNames = sourceUri.queryParameterNames
        queryParamsNames.forEach { paramName ->
            // Do not append source query param if new query param with same name is added
            if (queryParams?.containsKey(paramName) == true
                && !queryParams[paramName].isNullOrEmpty()
            ) {
                // Do nothing
            } else {
                builder.appendQueryParameter(paramName, sourceUri.getQueryParameter(paramName))
            }
        }
    }
}
