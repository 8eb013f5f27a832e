/*
 * Defines one form question as Moshi maps it from JSON: the snake_case keys become Kotlin
 * properties, and each property has a default that is used when its key is missing.
 */
package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so the JSON may leave out any key. Only title, options, regex and
 * errorMessage also accept an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class QuestionEntity(
    val id: Int = 0,
    val key: String = "",
    val title: String? = "",

    val page: String = "",

    val position: Int = 0,
    val options: List<OptionEntity>? = null,

    val placeholder: String = "",

    val format: String = "",

    @Json(name = "input_type") val inputType: String = "text",
    @Json(name = "page_title") val pageTitle: String = "",

    @Json(name = "return_type") val returnType: String = "",
    @Json(name = "required") val isRequired: Boolean = false,
    @Json(name = "validation_regex") val regex: String? = null,
    @Json(name = "error_message") val errorMessage: String? = null
)
