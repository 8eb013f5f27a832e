/*
 * Wraps an Int in a Serializable Id whose equality and hash depend only on the wrapped value. The
 * constructor is private, so instances come only from the companion's factories.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class LocationAreaId private constructor(override val value: Int) : Serializable, Id {

    override fun toEntity(): Int? {
        return super.toEntity()
    }

    override fun equals(other: Any?): Boolean {
        val locationAreaId = other as? LocationAreaId
        return locationAreaId != null && this.value == locationAreaId.value
    }

    override fun hashCode(): Int {
        return value
    }


    companion object {

        fun invalid() = LocationAreaId(-1)

        /**
         * Both null and 0 become invalid(), whose value is -1. So LocationAreaId(0) ==
         * LocationAreaId(null), and other Ints are wrapped unchanged.
         */
        operator fun invoke(id: Int?): LocationAreaId =
            if(id != null && id != 0) { LocationAreaId(id) }
            else invalid()
    }
}
