package ee.pelrirex.paygeeapp.customerprofile

import arrow.core.Option
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.model.Language
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.PhoneNumber

/**
 * Display data for a customer profile; gender may be null, while language and location area are
 * Option values that may be absent.
 */
data class CustomerProfileData(
    val name: String,
    val gender: Gender?,
    val phoneNumbers: List<PhoneNumber>,
    val address: String,
    val language: Option<Language>,
    val locationInfo: Option<LocationArea>
)
