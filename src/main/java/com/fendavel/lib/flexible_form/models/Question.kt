/*
 * Describes one form question as a serializable data class, with its page, position, validation
 * regex, required flag and options. The nested constant groups hold the string values that a
 * question's inputType and format fields are compared with, and page logic matches format against
 * WidgetFormat to decide completion and next-page routing.
 */
package com.fendavel.lib.flexible_form.models

import java.io.Serializable

data class Question(
    val id: Int,
    val key: String,
    val title: String,
    val page: String,
    val position: Int,
    val inputType: String,
    val pageTitle: String,
    val returnType: String,
    val format: String,
    val isRequired: Boolean,
    val options: List<Option>,
    val placeholder: String,
    val regex: String?,
    val errorMessage: String?
) :
    Serializable {

    object InputType {

        const val TEXT: String = "text"
        const val PHONE: String = "phone"
        const val NUMBER: String = "number"
        const val TEXT_MULTILINE: String = "textMultiLine"
        const val TEXT_EMAIL_ADDRESS: String = "textEmailAddress"

    }

    object WidgetFormat {

        const val TEXT: String = "text"
        const val DATE: String = "date"
        const val TIME: String = "time"
        const val INPUT: String = "input"
        const val RADIO_GROUP: String = "radio_group"
        const val CHECKBOX_GROUP: String = "checkbox_group"
        const val CHECKBOX: String = "checkbox"
        const val DROPDOWN: String = "dropdown"
        const val AUTOCOMPLETE: String = "autocomplete"
        /**
         * Counts as complete only when every option is checked, unlike CHECKBOX_GROUP, which needs
         * just one.
         */
        const val MANDATORY_CHECKBOX_GROUP: String = "mandatory_checkbox_group"

    }

}
