/*
 * Receives the chosen option title and its question; a lambda can implement it.
 */
package com.fendavel.lib.flexible_form.android.views

import com.fendavel.lib.flexible_form.models.Question

fun interface RadioGroupDialogListener {
    fun onRadioGroupSelection(option: String, question: Question)
}
