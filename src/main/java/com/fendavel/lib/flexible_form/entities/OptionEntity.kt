package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * return_value goes through EnsuresString, so a number or a boolean becomes text and other
 * non-string values become "".
 */
@JsonClass(generateAdapter = true)
data class OptionEntity(
    val title: String? = "",

    @Json(name = "page_id")
    val pageId: String? = null,

    @EnsuresString
    @Json(name = "return_value")
    val value: String = "",

    @Json(name = "is_other")
    val isOther: Boolean = false
)
