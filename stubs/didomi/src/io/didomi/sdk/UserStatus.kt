/*
 * Stand-in for the consent SDK's user status and vendor models (the SDK is not served by any
 * registry): the ids the user enabled or disabled, as the stand-in Didomi stores them.
 */
package io.didomi.sdk

class UserStatus(val purposes: Purposes, val vendors: Vendors) {
    class Ids(val enabled: Set<String>, val disabled: Set<String>)
    class Purposes(val consent: Ids, val legitimateInterest: Ids)
    class Vendors(val consent: Ids, val legitimateInterest: Ids)
}

class Vendor(val id: String, val purposeIds: List<String>)
