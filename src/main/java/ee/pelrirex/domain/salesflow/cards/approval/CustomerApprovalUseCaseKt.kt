/*
 * Aliases the local check's result: an error, or a nullable state with eligibility.
 */
package ee.pelrirex.domain.salesflow.cards.approval

import arrow.core.Either
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.ErrorReason

typealias LocalCustomerResult = Either<ErrorReason, Pair<CustomerState?, Boolean>>
