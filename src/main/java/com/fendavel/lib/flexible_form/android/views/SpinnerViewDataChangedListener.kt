package com.fendavel.lib.flexible_form.android.views

import com.fendavel.lib.flexible_form.models.Answer
import com.fendavel.lib.flexible_form.models.Question

/**
 * This is a fun interface, so callers can pass a Kotlin lambda.
 */
fun interface SpinnerViewDataChangedListener {

    /**
     * Listener for when the other spinner is changed and the custom value has been set
     */
    fun onOtherSpinnerChanged(question: Question, answer: Answer)
}
