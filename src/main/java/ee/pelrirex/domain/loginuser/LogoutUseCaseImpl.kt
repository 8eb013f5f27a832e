/*
 * Runs logout and the open sales case check on the IO dispatcher, delegating to the login
 * controller and the flow data repository.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.repository.FlowDataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutUseCaseImpl(
    private val loginController: LoginController,
    private val flowDataRepository: FlowDataRepository
) : LogoutUseCase {
    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            loginController.logout()
        }
    }

    override suspend fun hasOpenSalesCases(): Either<ErrorReason, Boolean> {
        return withContext(Dispatchers.IO) {
            // Gives Right(true) when any flow data's internal state is open. An empty list gives
            // Right(false), and repository errors pass through unchanged.
            flowDataRepository.getFlowDatas().map { flowDataList ->
                flowDataList.any { it.internalState.isOpen() }
            }
        }
    }
}
