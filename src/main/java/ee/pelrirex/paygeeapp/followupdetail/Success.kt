/*
 * State carrying the details that the use case returned wrapped in Some.
 */
package ee.pelrirex.paygeeapp.followupdetail

import ee.pelrirex.domain.followupdetails.FollowUpDetails

data class Success(val followUpDetails: FollowUpDetails) : FollowUpDetailsState()
