/*
 * Wraps an integer money value, with -1 marking an invalid amount. The companion's invoke maps
 * null to invalid, and toEntity maps invalid back to null.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

/**
 * Represents an amount of money; -1 stands for an invalid amount
 */
class Amount private constructor(val value: Int) : Serializable, Comparable<Amount> {

    operator fun times(secondFactor: Amount): Amount {
        return Amount(value * secondFactor.value)
    }

    operator fun plus(secondAddend: Amount): Amount {
        return Amount(value + secondAddend.value)
    }

    operator fun minus(secondSubtrahend: Amount): Amount {
        val result = value - secondSubtrahend.value
        // A negative difference becomes invalid, e.g. 3 minus 5 gives -2, so invalid() is
        // returned.
        return if (result >= 0) Amount(result) else invalid()
    }

    override fun compareTo(other: Amount): Int {
        // Returns only -1, 0 or 1; e.g. 7 against 4 gives 1.
        return when (value - other.value) {
            0 -> 0
            else -> if (value > other.value) 1 else -1
        }
    }

    fun toEntity(): Int? {
        // The -1 marker becomes null for storage; any other value passes through.
        return if (value != -1) value else null
    }

    override fun toString(): String {
        return value.toString()
    }

    override fun equals(other: Any?): Boolean {
        return when (other is Amount) {
            false -> false
            true -> value == other.value
        }
    }

    override fun hashCode(): Int {
        return value
    }

    companion object {
        operator fun invoke(amount: Int?) = amount?.let { Amount(it) } ?: invalid()
        fun invalid() = Amount(-1)
    }
}
