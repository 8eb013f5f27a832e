package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.UserRepository

class PhotosCardUseCaseImpl(
    private val salesCasesRepository: SalesCasesRepository,
    private val userRepository: UserRepository
) : PhotosCardUseCase {

    override suspend fun setPhotosComplete(cardType: CardType, salesCaseId: LocalSalesCaseId, complete: Boolean) {
        // An unknown salesCaseId is ignored, and nothing is written.
        salesCasesRepository.getSalesCase(salesCaseId)?.let {
            val sc: SalesCase = when (cardType) {
                CardType.CUSTOMER_PHOTOS -> it.copy(isCustomerPhotoComplete = true)
                CardType.SECOND_CUSTOMER_PHOTOS -> it.copy(isSecondCustomerPhotoComplete = true)
                else -> it.copy(isHandoverPhotoComplete = true)
            }
            salesCasesRepository.updateSalesCase(salesCaseId, sc)
        }
    }

    /**
     * Skipping is allowed only for sales agents who are not eligible for handover.
     */
    override fun isSkipAllowed() =
        !userRepository.isEligibleForHandover() && userRepository.isUserSalesAgent()
}
