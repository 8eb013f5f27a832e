/*
 * Converts stored location area entities to domain LocationArea objects, keeping list order and
 * turning null text fields into empty strings.
 */
@file:JvmName("LocationAreasRepositoryImplKt")

package ee.pelrirex.data.repository

import ee.pelrirex.data.model.LocationAreaEntity
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.LocationAreaId

fun List<LocationAreaEntity>.toDomain(): List<LocationArea> = map { it.toDomain() }

/**
 * Position matters here, since the constructor arguments are passed without names.
 */
fun LocationAreaEntity.toDomain(): LocationArea =
    LocationArea(
        LocationAreaId(this.locationAreaId),
        this.immediateLocation.orEmpty(),
        this.parentArea.orEmpty(),
    )
