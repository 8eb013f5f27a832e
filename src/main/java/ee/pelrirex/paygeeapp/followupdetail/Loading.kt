/*
 * State posted by init and markAsCalled while the details are being loaded.
 */
package ee.pelrirex.paygeeapp.followupdetail

object Loading : FollowUpDetailsState()
