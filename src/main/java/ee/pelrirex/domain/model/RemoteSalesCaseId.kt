/*
 * Typed Int id for a remote sales case; equality and hashCode rest solely on the wrapped value.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class RemoteSalesCaseId private constructor(override val value: Int) : Serializable, Id {
    companion object {
        operator fun invoke(id: Int?): RemoteSalesCaseId =
            if (id == null) {
                invalid()
            } else {
                RemoteSalesCaseId(id)
            }

        fun invalid(): RemoteSalesCaseId =
            RemoteSalesCaseId(-1)
    }

    /**
     * RemoteSalesCaseId(3) equals RemoteSalesCaseId(3) but not RemoteCustomerId(3), because the
     * type check runs before the value comparison.
     */
    override fun equals(other: Any?): Boolean =
        other
            ?.takeIf { it is RemoteSalesCaseId }
            ?.let { it as RemoteSalesCaseId }
            ?.let { value == it.value }
            ?: false

    override fun hashCode(): Int =
        value
}
