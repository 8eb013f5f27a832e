/*
 * Retrofit service for leads, handled as customers: one call posts a QuickCustomer to the
 * customers endpoint, the other posts to a customer's mark_as_passive path, both returning an
 * unexecuted CustomerEntity Call.
 */
package ee.pelrirex.data.network

import ee.pelrirex.data.model.CustomerEntity
import ee.pelrirex.data.model.quicksale.QuickCustomer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@Suppress("FunctionName")
interface LeadApi {

    /**
     * Upload Lead
     */
    @POST("customers")
    fun uploadLead(
        @Body customer : QuickCustomer
    ): Call<CustomerEntity>

    /**
     * Mark Lead as passive
     */
    @POST("customers/{remote_customer_id}/mark_as_passive")
    fun makeLeadPassive(
        @Path("remote_customer_id") remoteCustomerId : Int
    ): Call<CustomerEntity>
}
