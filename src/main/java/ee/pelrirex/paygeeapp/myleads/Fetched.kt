/*
 * State holding the leads and a resource id for the active sorting option.
 */
package ee.pelrirex.paygeeapp.myleads

import ee.pelrirex.domain.myleads.LeadData

data class Fetched(
    val leads: List<LeadData>,
    val activeSortingMechanismResource: Int
) : LeadsFragmentState()
