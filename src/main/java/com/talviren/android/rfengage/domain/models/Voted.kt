/*
 * The outcomes of a vote attempt: accepted, or already voted.
 */
package com.talviren.android.rfengage.domain.models

sealed class Voted {
    object Success : Voted()
    object AlreadyVoted : Voted()
}
