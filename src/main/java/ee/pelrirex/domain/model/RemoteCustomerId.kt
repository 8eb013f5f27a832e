/*
 * Typed Int id for a remote customer, built only through invoke or invalid since the constructor
 * is private.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class RemoteCustomerId private constructor(override val value: Int) : Serializable, Id {
    companion object {
        /**
         * A null id maps to invalid(), so RemoteCustomerId(null).value is -1 and equals any other
         * invalid RemoteCustomerId.
         */
        operator fun invoke(id: Int?): RemoteCustomerId =
            if (id == null) {
                invalid()
            } else {
                RemoteCustomerId(id)
            }

        fun invalid(): RemoteCustomerId =
            RemoteCustomerId(-1)
    }

    override fun equals(other: Any?): Boolean =
        other
            ?.takeIf { it is RemoteCustomerId }
            ?.let { it as RemoteCustomerId }
            ?.let { value == it.value }
            ?: false

    override fun hashCode(): Int =
        value
}
