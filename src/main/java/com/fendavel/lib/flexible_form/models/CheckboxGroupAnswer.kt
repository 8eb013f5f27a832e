/*
 * Answer built from checked items as pairs: the first elements form machineReadableValue as a list
 * string such as [a, b], and the second elements joined by ", " form the human text.
 */
package com.fendavel.lib.flexible_form.models

class CheckboxGroupAnswer(val values: List<Pair<String, String>>) : Answer(
    machineReadableValue = values.map { it.first }.toString(),
    humanReadableValue = values.joinToString(", ") { it.second }
) {

    override fun equals(other: Any?): Boolean {
        return when(other) {
            is CheckboxGroupAnswer -> {
                // Mutual containsAll ignores order, so [(a,A),(b,B)] equals [(b,B),(a,A)].
                values.containsAll(other.values) && other.values.containsAll(values)
            }
            else -> false
        }
    }

    val isNotEmpty: Boolean
        get() {
            return values.map { it.first }.isNotEmpty()
        }


    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }
}
