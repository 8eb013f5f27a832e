package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.JsonQualifier

/**
 * Utility class to ensure json values that are probably represented
 * as string can be deserialized to whatever representation
 * that ends up in an input, with this we fail silently when a value
 * cannot be later represented as a String
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class EnsuresString
