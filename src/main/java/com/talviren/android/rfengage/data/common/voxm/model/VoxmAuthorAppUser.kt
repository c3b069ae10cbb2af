/*
 * Maps a user record from the Voxm API onto a Gson data class. Every field is nullable and
 * defaults to null, so a key missing from the JSON leaves its field null.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Dates stay raw strings and are not parsed. Gson reads a JSON boolean or number into the
 * String fields as text.
 */
data class VoxmAuthorAppUser(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("login")
    val login: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("email_change_date")
    val emailChangeDate: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("active")
    val active: Boolean? = null,

    @SerializedName("suspended")
    val suspended: Boolean? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("allow_contact")
    val allowContact: Boolean? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("is_anonymous")
    val isAnonymous: Boolean? = null,

    @SerializedName("testing_user")
    val testingUser: String? = null,

    @SerializedName("oauth_provider")
    val oauthProvider: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("nickname_anonymous")
    val nicknameAnonymous: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("birth_date")
    val birthDate: String? = null,

    @SerializedName("receive_emails")
    val receiveEmails: String? = null
)
