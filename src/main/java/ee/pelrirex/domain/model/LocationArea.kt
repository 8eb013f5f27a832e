/*
 * Immutable location area with a typed id, a name, and its parent area as a plain string.
 */
package ee.pelrirex.domain.model

data class LocationArea (
    val id: LocationAreaId,
    val areaName: String,
    val parentArea: String
)
