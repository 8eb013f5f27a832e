/*
 * Declares uploading a lead Customer, which yields a Customer or an ErrorReason.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason

interface LeadRepository {
    fun uploadLead(lead: Customer): Either<ErrorReason, Customer>
}
