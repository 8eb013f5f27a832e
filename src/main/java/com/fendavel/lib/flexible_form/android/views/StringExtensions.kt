/*
 * Removes literal backslash escape texts \t, \b, \r, \f; null becomes empty.
 */
package com.fendavel.lib.flexible_form.android.views

fun String?.sanitize(): String {
    return this?.replace("\\t", "")
        ?.replace("\\b", "")
        ?.replace("\\r", "")
        ?.replace("\\f", "") ?: ""
}
