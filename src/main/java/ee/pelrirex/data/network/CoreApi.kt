/*
 * Retrofit service declaration for the core REST endpoints: categories, contractors, location
 * areas, products, payment accounts, sales cases, customers and their attachments, loan workout
 * cases, sales catalog, surveys, quick sale and remote configuration. Each method returns an
 * unexecuted Call that the caller must execute or enqueue, and its relative path resolves against
 * the Retrofit instance's base URL. Several methods share the "customers" endpoint and differ only
 * in their filters and the type query, which picks a full or a minimal payload through
 * CustomerType. Query parameters passed as null are left out of the URL, and collection values are
 * sent as one repeated parameter per element.
 */
package ee.pelrirex.data.network

import ee.pelrirex.data.model.AttachmentEntity
import ee.pelrirex.data.model.CategoryEntity
import ee.pelrirex.data.model.ConfigData
import ee.pelrirex.data.model.ContractorEntity
import ee.pelrirex.data.model.CustomerEntity
import ee.pelrirex.data.model.LoanWorkoutCaseEntity
import ee.pelrirex.data.model.LoanWorkoutCaseUpload
import ee.pelrirex.data.model.LocationAreaEntity
import ee.pelrirex.data.model.MinimalCustomer
import ee.pelrirex.data.model.PaymentAccountEntity
import ee.pelrirex.data.model.PaymentInfo
import ee.pelrirex.data.model.ProductEntity
import ee.pelrirex.data.model.SalesCaseEntity
import ee.pelrirex.data.model.SalesCaseRequest
import ee.pelrirex.data.model.SalesCatalogResponse
import ee.pelrirex.data.model.SurveyTemplateEntity
import ee.pelrirex.data.model.SurveyUploadData
import ee.pelrirex.data.model.quicksale.QuickSaleRequest
import ee.pelrirex.data.model.quicksale.QuickSaleResult
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("FunctionName")
interface CoreApi {

    /**
     * Get Categories
     */
    @GET("categories")
    fun categories(@Query("context") context: String): Call<List<CategoryEntity>>

    /**
     * Get contractors list
     */
    @GET("contractors")
    fun contractors(
		@Query("contractor_licence_purpose") purposes: List<String>,
		@Query("query") query: String? = null,
		@Query("country") country: String,
		@Query("hub_id") hubId: Int?,
		@Query("min_updated_at", encoded = true) minUpdatedAt: String,
		@Query("limit") limit: Int?,
		@Query("whiny_limit") whinyLimit: Boolean? = null
    ): Call<List<ContractorEntity>>

    /**
     * Get the current contractor's team
     */
    @GET("contractors/me/team?type=portfolio_health")
    fun getTeam(): Call<List<ContractorEntity>>

    /**
     * Get location areas list
     */
    @GET("location_areas")
    fun locationAreas(
            @Query("type") type: String = LocationAreaType.SIMPLE.value,
            @Query("country") country: String,
            @Query("min_updated_at") minUpdatedAt: String? = null
    ): Call<List<LocationAreaEntity>>

    /**
     * The scope filter is fixed in the path. min_updated_at is marked encoded = true here and in
     * the other methods that take it, so Retrofit inserts the string without percent-encoding and
     * the caller must pass it already URL-safe.
     */
    @GET("products?product_scope=for_mtawi_handover")
	fun products(@Query(value = "min_updated_at", encoded = true) minUpdatedAt: String): Call<List<ProductEntity>>

    /**
     * Looks up a single account by payment number; the response is parsed as one object, not a
     * list.
     */
    @GET("payment_accounts")
    fun getPaymentAccount(@Query("payment_number") paymentNumber: String): Call<PaymentAccountEntity>

    /**
     * Posts the PaymentInfo body and expects the resulting PaymentAccountEntity back.
     */
    @POST("payment_accounts/payment")
    fun transferMoney(@Body paymentInfo: PaymentInfo): Call<PaymentAccountEntity>

    /**
     * Creates a sales case from the request body and returns the case as the server stored it.
     */
    @POST("sales/cases")
    fun createSalesCase(@Body body: SalesCaseRequest): Call<SalesCaseEntity>

    /**
     * All three filters default to null and are then omitted, so a call with no arguments sends no
     * filter. The id set becomes repeated entries, e.g. {3, 7} gives
     * sales_case_ids[]=3&sales_case_ids[]=7.
     */
    @GET("sales/cases")
    fun salesCases(
        @Query("contractor_id") initiatedById: Int? = null,
        @Query("customer_id") remoteCustomerId: Int? = null,
        @Query("sales_case_ids[]") remoteSalesCaseIds: Set<Int>? = null
    ): Call<List<SalesCaseEntity>>

    /**
     * Upload a photo file to the given attachment of a sales case
     */
    @Multipart
    @PUT("sales/cases/{sales_case_id}/attachments/{attachment_id}/upload")
    fun uploadSalesCasePhoto(
        @Path("sales_case_id") salesCaseId: Int,
        @Path("attachment_id") attachmentId: Int,
        @Part photo: MultipartBody.Part
    ): Call<AttachmentEntity>
    /**
     * Upload a photo file to the given attachment of a customer
     */
    @Multipart
    @PUT("customers/{id}/attachments/{attachment_id}/upload")
    fun uploadCustomerPhoto(
        @Path("id") customerId: Int,
        @Path("attachment_id") attachmentId: Int,
        @Part photo: MultipartBody.Part
    ): Call<AttachmentEntity>

    /**
     * Create an attachment for a customer
     */
    @POST("customers/{id}/attachments")
    fun createCustomerAttachments(
        @Path("id") customerId: Int,
        @Body attachment: AttachmentEntity
    ): Call<AttachmentEntity>



    /**
     * Get attachments corresponding to a CustomerEntity
     */
    @GET("customers/{id}/attachments")
    fun getCustomerAttachments(
        @Path("id") customerId: Int
    ): Call<List<AttachmentEntity>>

    /**
     * Get Customers
     */
    @GET("customers")
    fun customers(
		@Query("customer_ids[]") customerIds: Set<Int>,
        @Query("type") type: String = CustomerType.SIMPLE.value,
		@Query("min_updated_at", encoded = true) minUpdatedAt: String,
		@Query("limit") limit: Int,
		@Query("query") query: String? = null,
		@Query("whiny_limit") whinyLimit: Boolean? = null
    ): Call<List<CustomerEntity>>

    /**
     * Same endpoint as customers, but it defaults to the minimal type and parses into
     * MinimalCustomer; an empty set adds no customer_ids[] parameter at all.
     */
    @GET("customers")
    fun customerByRemoteId(
		@Query("customer_ids[]") customerIds: Set<Int>,
		@Query("type") type: String = CustomerType.MINIMAL.value
    ): Call<List<MinimalCustomer>>

    /**
     * Free-text search that returns minimal records. Here whiny_limit defaults to false and is
     * sent, while the other listing methods default it to null and leave it out.
     */
    @GET("customers")
    fun search(
        @Query("query") query: String,
        @Query("type") type: String = CustomerType.MINIMAL.value,
        @Query("limit") limit: Int? = null,
		@Query("min_updated_at", encoded = true) minUpdatedAt: String = "",
        @Query("only_successful_sale") onlySuccessfulSale: Boolean = false,
        @Query("whiny_limit") whinyLimit: Boolean? = false,
        @Query("include_passive") includePassive: Boolean = true
    ): Call<List<MinimalCustomer>>

    /**
     * Matches on the main phone number; include_passive defaults to true, so the parameter is
     * always sent unless the caller overrides it.
     */
    @GET("customers")
    fun customersByPhoneNumber(
        @Query("main_phone_number") mainPhoneNumber: String,
        @Query("type") type: String = CustomerType.SIMPLE.value,
        @Query("include_passive") includePassive: Boolean = true
    ): Call<List<CustomerEntity>>

    /**
     * Get Leads
     */
    @GET("customers")
    fun leads(
        @Query("type") type: String = CustomerType.SIMPLE.value,
		@Query("min_updated_at", encoded = true) minUpdatedAt: String,
        @Query("limit") limit: Int,
        @Query("state") state: String = "lead",
        @Query("whiny_limit") whinyLimit: Boolean? = null,
        @Query("order") order: String = "created_at_dsc"
    ): Call<List<CustomerEntity>>

    /**
     * Get Workout Cases
     */
    @GET("loan_workout_cases?only_ph=true")
    fun loanWorkoutCases(): Call<List<LoanWorkoutCaseEntity>>

    /**
     * Get Workout Cases assigned to a Contractor
     */
    @GET("loan_workout_cases?only_ph=true")
    fun loanWorkoutCasesByContractorId(
        @Query("assignee_id") contractorId: Int,
    ): Call<List<LoanWorkoutCaseEntity>>

    /**
     * Get PortfolioHealth Cases
     */
    @GET("loan_workout_cases?only_ph=true&for_sub_portfolio=true")
    fun subPortfolioCases(): Call<List<LoanWorkoutCaseEntity>>

    /**
     * Fetches one loan workout case by its remote id.
     */
    @GET("loan_workout_cases/{id}")
    fun getLoanWorkoutCaseById(@Path("id") loanWorkoutCaseId: Int): Call<LoanWorkoutCaseEntity>

    /**
     * This method and updateSubPortfolioCase issue the same PUT with the same body type; only
     * their parameter names differ.
     */
    @PUT("loan_workout_cases/{id}")
    fun updateLoanWorkoutCase(
		@Path("id") loanWorkoutCaseId: Int,
		@Body loanWorkoutCaseUpload: LoanWorkoutCaseUpload
	): Call<LoanWorkoutCaseEntity>



    @PUT("loan_workout_cases/{id}")
    fun updateSubPortfolioCase(
		@Path("id") subPortfolioCaseId: Int,
		@Body callPlacedUpload: LoanWorkoutCaseUpload
	): Call<LoanWorkoutCaseEntity>

    /**
     * The assembled catalog comes back as a single response object rather than a list.
     */
    @GET("sales/catalog_assembled")
    fun salesCatalog(
		@Query("min_updated_at", encoded = true) minUpdatedAt: String
    ): Call<SalesCatalogResponse>

    /**
     * Each id is sent as its own repeated ids[] query parameter.
     */
    @GET("survey_templates")
    fun getSurveyTemplates(@Query("ids[]") ids: List<Int>): Call<List<SurveyTemplateEntity>>

    /**
     * The reply is read as a raw ResponseBody, so no model conversion happens and the caller is
     * responsible for closing it.
     */
    @POST("survey_answers")
    fun uploadSurvey(
        @Body surveyUploadData: SurveyUploadData
    ): Call<ResponseBody>

    /**
     * One request may yield several results, hence the list return type.
     */
    @POST("sales/cases/quick_sale")
    fun quickSale(
		@Body quickSaleRequest: QuickSaleRequest
	): Call<List<QuickSaleResult>>

    /**
     * Get remote Configuration
     */
    @GET("configuration")
    fun config(
		@Query("instance_name") instanceName: String
	): Call<ConfigData>

    /**
     * The value strings are what the type query parameters send; the customers methods pair SIMPLE
     * with CustomerEntity and MINIMAL with MinimalCustomer.
     */
    enum class CustomerType(val value: String) {
        SIMPLE("simple"), MINIMAL("minimal")
    }

    /**
     * The single entry is the default type for locationAreas.
     */
    enum class LocationAreaType(val value: String) {
        SIMPLE("simple")
    }
}
