package ee.pelrirex.domain.model

import java.io.Serializable

/**
 * Built only through the companion, so a null id becomes the -1 invalid id instead of failing. All
 * invalid ids compare equal, since equality checks value alone.
 */
class OrderId private constructor(override val value: Int) : Serializable, Id {

    companion object {
        /**
         * Construct an invalid [OrderId].
         *
         * @return an invalid [OrderId].
         */
        fun invalid() = OrderId(-1)

        /**
         * Construct an [OrderId] from the given [Int].
         *
         * @param id value provided in [Int] format.
         *
         * @return the [OrderId] counterpart of the given [Int], if not null, an invalid [OrderId] otherwise.
         */
        operator fun invoke(id: Int?) = id?.let { OrderId(it) } ?: invalid()
    }

    /**
     * Evaluate equality between the current instance and the other OrderId.
     *
     * @param other another OrderId instance.
     *
     * @return true if the two [OrderId] have the same value, false otherwise.
     */
    override fun equals(other: Any?) = (other as? OrderId)?.run { value == this@OrderId.value } ?: false

    /**
     * Overridden to be consistent with [equals] method.
     */
    override fun hashCode() = value

}
