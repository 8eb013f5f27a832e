/*
 * Serializable choice data; toString returns only the title.
 */
package com.fendavel.lib.flexible_form.models

import java.io.Serializable

data class Option(
    val title: String,
    val pageId: String,
    val value: String,
    val isOther: Boolean
) : Serializable {

    override fun toString(): String = title

}
