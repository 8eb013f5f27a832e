/*
 * Wraps a serial string with value-based equality and hashing, so instances match in list and set
 * lookups. A null id becomes invalid(), and toEntity turns that back into null.
 */
package ee.pelrirex.domain.handover

import java.io.Serializable

class SerialNumber private constructor(val value: String): Serializable {

    companion object {
        operator fun invoke(id: String?): SerialNumber = if (id == null) invalid() else SerialNumber(id)
        fun invalid(): SerialNumber = SerialNumber("")
    }

    override fun equals(other: Any?): Boolean {
        return (other is SerialNumber && value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    fun toEntity(): String? {
        return if (value.isNotEmpty()) value else null
    }
}
