/*
 * Declares the approval-card contract: a synchronous coordinator phone lookup and two suspend
 * checks, each yielding an error or a state-and-eligibility pair.
 */
package ee.pelrirex.domain.salesflow.cards.approval

import arrow.core.Either
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.ErrorReason

interface CustomerApprovalUseCase {

    // :: Approval data

    fun retrieveCoordinatorPhoneNumber(): String

    suspend fun checkLocalCustomerState(): LocalCustomerResult

    suspend fun checkRemoteCustomerState(): Either<ErrorReason, Pair<CustomerState?, Boolean>>

}
