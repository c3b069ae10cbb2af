/*
 * Stand-in for the consent SDK's callback type (the SDK is not served by any registry).
 */
package io.didomi.sdk.functionalinterfaces

fun interface DidomiCallable {
    fun call()
}
