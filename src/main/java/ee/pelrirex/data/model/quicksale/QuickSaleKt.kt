/*
 * Maps a domain Customer into the quick-sale request shape. Only mapCustomerToQuickCustomer is
 * public; the two private helpers build its location and each phone entry.
 */
@file:JvmName("QuickSaleKt")

package ee.pelrirex.data.model.quicksale

import ee.pelrirex.data.repository.toBackendKey
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.util.PhoneNumberFormatter

/**
 * Gender is converted only when present; each phone number is formatted for the given locale.
 */
fun mapCustomerToQuickCustomer(customer: Customer, formatter: PhoneNumberFormatter, locale: String): QuickCustomer {
    return QuickCustomer(
        name = customer.name,
        location = mapCustomerLocationToQuickCustomerLocation(customer),
        phoneNumbers = customer.phoneNumbers.map { mapToQuickSalePhoneNumber(it, formatter, locale) },
        gender = customer.gender?.let { it.toBackendKey() },
        leadSourceId = customer.leadSourceId.toEntity(),
    )
}

private fun mapCustomerLocationToQuickCustomerLocation(customer: Customer): QuickCustomerLocation {
    return QuickCustomerLocation(
        address = customer.address,
        directions = customer.directions,
        locationAreaId = customer.locationId.toEntity(),
    )
}

/**
 * A null entry or number passes "" to the formatter. An invalid category id and an empty
 * description both become null, so neither is sent as a value.
 */
private fun mapToQuickSalePhoneNumber(
    phoneNumber: PhoneNumber?,
    phoneNumberFormatter: PhoneNumberFormatter,
    tenantLocale: String,
): QuickPhoneNumber =
    QuickPhoneNumber(
        phoneNumber = phoneNumberFormatter.formatE164(phoneNumber?.phoneNumber ?: "", tenantLocale),
        ownerCategoryId = phoneNumber?.ownerCategoryId?.takeIf { it != CategoryId.invalid() }?.toEntity(),
        ownerCategoryDescription = phoneNumber?.ownerCategoryDescription?.takeIf { it.length > 0 },
    )
