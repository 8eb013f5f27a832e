/*
 * Represents the states of the customer profile screen: loading, loaded sales cases with profile
 * data, an error carrying string resource ids, or no cases.
 */
package ee.pelrirex.paygeeapp.customerprofile

import ee.pelrirex.domain.model.CustomerSalesCase
import ee.pelrirex.domain.model.ErrorReason

sealed class CustomerProfileState {
  object Loading : CustomerProfileState()
  data class Success(val salesCases: List<CustomerSalesCase>, val customerProfileData: CustomerProfileData) : CustomerProfileState()
  data class CustomerProfileError(val error: ErrorReason, val titleId: Int, val messageId: Int) : CustomerProfileState()
  object Empty : CustomerProfileState()
}
