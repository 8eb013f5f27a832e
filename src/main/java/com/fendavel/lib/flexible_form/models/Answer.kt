package com.fendavel.lib.flexible_form.models

import java.io.Serializable

/**
 * Generic answer for every model. Can be overridden by any model to have custom data.
 */
open class Answer(val machineReadableValue: String, val humanReadableValue: String): Serializable {

    /**
     * Equality and hashing use only machineReadableValue, so answers with different human-readable
     * text still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return machineReadableValue == (other as? Answer)?.machineReadableValue
    }

    override fun hashCode(): Int {
        return machineReadableValue.hashCode()
    }
}
