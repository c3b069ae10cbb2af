/*
 * Stand-in for the consent SDK's exception (the SDK is not served by any registry): thrown by the
 * stand-in Didomi when a call needs the SDK initialized first.
 */
package io.didomi.sdk.exceptions

class DidomiNotReadyException : Exception("Didomi is not ready: call initialize first")
