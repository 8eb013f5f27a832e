/*
 * UiState that holds the loaded groups, each area paired with its customer ids.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.RemoteCustomerId

data class SetCustomersData(
  val groups: List<Pair<LocationArea, List<RemoteCustomerId>>>
) : UiState()
