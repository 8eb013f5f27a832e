/*
 * Loads the user's sales cases and portfolio health data through use cases and publishes the
 * results in LiveData fields that the UI observes. Each public entry point sets loading or state
 * values right away, then launches a coroutine that calls a use case and folds its result into an
 * error branch or a success branch. The upload flows set the upload state to Uploading first,
 * because setUploadState later checks for that value before it reports Success. Top-level helpers
 * count sales closed within the last month, map error reasons to string resources and build the
 * update message from the health timestamp.
 */
package ee.pelrirex.paygeeapp.mysales

import android.os.Handler
import android.os.Looper
import androidx.annotation.ColorRes
import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.feature.Feature
import ee.pelrirex.domain.feature.isDisabled
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.domain.mysales.MySalesUseCase
import ee.pelrirex.domain.photos.upload.UploadPhotosUseCase
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.CustomerAmount
import ee.pelrirex.paygeeapp.util.addSalesCaseStatesValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import android.content.Context
import arrow.core.Option
import arrow.core.some
import ee.pelrirex.data.util.calculateDayDifferenceToNow
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.data.util.parsedInstant
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

/**
 * The coroutine context defaults to the main dispatcher, so the many LiveData value assignments
 * inside launched coroutines run on the main thread, as setting a LiveData value requires.
 */
class MySalesViewModel(
    private val salesUseCase: MySalesUseCase,
    private val photosUseCase: UploadPhotosUseCase,
    private val portfolioHealthUseCase: PortfolioHealthUseCase,
    private val portfolioHealthFeature: Feature?,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Result.Error>()
    val salesCaseLiveData = MutableLiveData<List<FlowData>>()
    /**
     * Written by the upload functions and by setUploadState; its current value also feeds the
     * decision in setUploadState.
     */
    val uploadStateLiveData = MutableLiveData<UploadState>()
    val monthlySalesLiveData = MutableLiveData<Int>()
    val portfolioHealthStateLiveData = MutableLiveData<PortfolioHealthState>()
    val portfolioHealthNotificationLiveData = MutableLiveData<NotificationStatus>()

    /**
     * Load sales cases
     */
    fun loadSalesCases() {
        loadingLiveData.value = true
        launch {
            // Loading is cleared after the fold, so it is reset whether the fetch failed or
            // succeeded.
            salesUseCase.getMySalesCases().fold(
                { showGenericSalesError() }
            ) { resultFlowData ->
                handleSalesCaseLoadingSuccess(resultFlowData)
            }
            loadingLiveData.value = false
        }
    }

    /**
     * Loads Portfolio Health data.
     * If Portfolio Health feature is disabled, it will set [PortfolioHealthState.HidePortfolioHealth] state and return.
     */
    fun loadPortfolioHealthData() {
        if (portfolioHealthFeature.isDisabled()) {
            portfolioHealthStateLiveData.value = PortfolioHealthState.HidePortfolioHealth
            return
        }
        launch {
            val portfolioHealth = portfolioHealthUseCase.getPortfolioHealth()
            updatePortfolioHealthState(portfolioHealth)
        }
    }

    /**
     * Updates Portfolio Health data.
     * If Portfolio Health feature is disabled, it returns without changing any state.
     */
    fun updatePortfolioHealthData() {
        if (portfolioHealthFeature.isDisabled()) {
            return
        }
        // Loading is published before the coroutine starts, so the UI changes state before the
        // network call returns.
        portfolioHealthStateLiveData.value = PortfolioHealthState.Loading
        launch {
            // The notification is reset first; it is set again with a one-day delay only when the
            // update succeeds and the level is not EMPTY.
            portfolioHealthNotificationLiveData.value = NotificationStatus(false)
            portfolioHealthUseCase.updatePortfolioHealth().fold(
                { handlePortfolioHealthError() }
            ) { portfolioHealth ->
                updatePortfolioHealthState(portfolioHealth)
            }
        }
    }

    private fun handlePortfolioHealthError() {
        if (portfolioHealthFeature.isDisabled()) {
            return
        }
        portfolioHealthStateLiveData.value = PortfolioHealthState.PortfolioHealthError(
            Result.Error.GenericError(
                messageId = R.string.generic_error
            )
        )
    }

    private fun showGenericSalesError() {
        errorLiveData.value = Result.Error.GenericError(messageId = R.string.generic_error)
    }

    private fun updatePortfolioHealthState(portfolioHealth: PortfolioHealth) {
        // Hide if no data is available
        if (portfolioHealth.level == PortfolioHealthLevel.EMPTY) {
            portfolioHealthStateLiveData.value = PortfolioHealthState.HidePortfolioHealth
        } else {
            // A count of zero or less becomes NoCustomers, and a count such as 3 becomes
            // SetAmount(3).
            val customersToNextLevel = if (portfolioHealth.customersToNextLevel > 0) {
                CustomerAmount.SetAmount(portfolioHealth.customersToNextLevel)
            } else {
                CustomerAmount.NoCustomers
            }
            // A second coroutine is needed because the follow-up count is a suspend call, and the
            // SetData state is published only after that count arrives.
            launch {
                val followUpCustomersAmount = getFollowUpCustomersAmount()
                // Follow-ups are enabled only when the data is less than a day old and at least
                // one follow-up customer exists; data from two days ago disables them even with
                // five follow-ups.
                val isDataRecent = isPortfolioHealthDataRecent(portfolioHealth.updatedAt) &&
                        followUpCustomersAmount != CustomerAmount.NoCustomers
                portfolioHealthStateLiveData.value = PortfolioHealthState.SetData(
                    DashboardState(
                        level = portfolioHealth.level,
                        updatedAt = portfolioHealth.updatedAt,
                        customersToNextLevel = customersToNextLevel,
                        followUpAmount = followUpCustomersAmount,
                        enableFollowUps = isDataRecent,
                        updatedAtColor = getUpdatedColor(portfolioHealth.updatedAt)
                    )
                )
                // Delay of one day in milliseconds
                portfolioHealthNotificationLiveData.value =
                    NotificationStatus(setUpdateNotification = true, updateTime = 86_400_000L)
            }
        }
    }

    /**
     * Get correct text color if data is recent or not
     */
    @ColorRes
    private fun getUpdatedColor(updatedAt: String): Int {
        // The same recency check decides the colour, so a timestamp that cannot be parsed is shown
        // in the error colour.
        return if (isPortfolioHealthDataRecent(updatedAt)) {
            R.color.sub_text
        } else {
            R.color.error
        }
    }

    private suspend fun getFollowUpCustomersAmount(): CustomerAmount {
        val followUpCustomers = portfolioHealthUseCase.getFollowUpCustomersAmount()
        return if (followUpCustomers > 0) {
            CustomerAmount.SetAmount(followUpCustomers)
        } else {
            CustomerAmount.NoCustomers
        }
    }

    private fun handleSalesCaseLoadingSuccess(resultFlowData: List<FlowData>) {
        salesCaseLiveData.value = resultFlowData.addSalesCaseStatesValue()
        // The upload state is computed in its own coroutine, so the monthly count below is
        // published without waiting for the two use case calls.
        launch {
            setUploadState(resultFlowData)
        }
        monthlySalesLiveData.value = resultFlowData.calculateLastMonthSales()
    }

    private suspend fun setUploadState(resultFlowData: List<FlowData>) {
        val completedSalesCases = salesUseCase.getCompletedSalesCases()
        val numberOfNotUploadedAttachments =
            photosUseCase.getNumberOfNotUploadedAttachments(resultFlowData)

        // The branches are checked in order, so pending sales cases win over attachments: 2
        // completed cases and 5 pending attachments give UploadSalesCases(2). If no branch
        // matches, the upload state is left unchanged.
        when {
            completedSalesCases.isNotEmpty() -> {
                uploadStateLiveData.value = UploadSalesCases(completedSalesCases.size)
            }
            numberOfNotUploadedAttachments >= 1 -> {
                uploadStateLiveData.value = UploadAttachments(numberOfNotUploadedAttachments)
            }
            // Success is shown only right after an upload started by this view model, then hidden
            // three seconds later.
            uploadStateLiveData.value == Uploading &&
                    numberOfNotUploadedAttachments == 0 -> {
                uploadStateLiveData.value = Success
                Handler(Looper.getMainLooper()).postDelayed({
                    uploadStateLiveData.value = Hide
                }, 3000L)
            }
        }
    }

    /**
     * Refresh sales cases
     */
    fun reloadSalesCases() {
        loadingLiveData.value = true
        launch {
            // Unlike loadSalesCases, a failure here reports the reason, and success does not
            // recompute the upload state.
            salesUseCase.reloadSalesCases().fold(
                { error ->
                    errorLiveData.value =
                        Result.Error.GenericError(reason = error, messageId = getErrorResourceId(error))
                }
            ) { resultFlowData ->
                salesCaseLiveData.value = resultFlowData.addSalesCaseStatesValue()
                monthlySalesLiveData.value = resultFlowData.calculateLastMonthSales()
            }
            loadingLiveData.value = false
        }
    }

    /**
     * Upload sales cases
     */
    fun uploadSalesCases() {
        loadingLiveData.value = true
        uploadStateLiveData.value = Uploading
        launch {
            // Both outcomes fall through to loadSalesCases, which sets loading again and reruns
            // setUploadState; with nothing left to upload, that turns Uploading into Success.
            salesUseCase.uploadSalesCases().fold(
                { error ->
                    errorLiveData.value =
                        Result.Error.GenericError(reason = error, messageId = getErrorResourceId(error))
                }
            ) {}
            loadingLiveData.value = false
            loadSalesCases()
        }
    }

    /**
     * Upload attachments for sales cases
     */
    fun uploadAttachments() {
        loadingLiveData.value = true
        uploadStateLiveData.value = Uploading
        launch {
            photosUseCase.uploadAttachments().fold(
                {
                    loadingLiveData.value = false
                    uploadStateLiveData.value = Failed
                },
                {
                    loadingLiveData.value = false
                    // The fully qualified name separates the use case's success result from this
                    // package's Success upload state. Any other success value leaves the state at
                    // Uploading until the delayed Hide runs.
                    if (it is ee.pelrirex.domain.photos.upload.Success) {
                        uploadStateLiveData.value = Success
                    }
                }
            )
            // Whether the upload failed or succeeded, the banner is hidden after three seconds and
            // the list is loaded again.
            Handler(Looper.getMainLooper()).postDelayed({
                uploadStateLiveData.value = Hide
                loadSalesCases()
            }, 3000L)
        }
    }
}

/**
 * Counts cases with a non-empty closedAt whose close date is less than one month before startDate:
 * a case closed 20 days earlier counts, but one closed a month and a day earlier does not. A close
 * date after startDate gives a negative period and is also counted. A closedAt that does not match
 * the pattern makes LocalDate.parse throw.
 */
fun List<FlowData>.calculateLastMonthSales(startDate: LocalDate = LocalDate.now()): Int {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
    return this.filter {
        it.salesCase.closedAt.isNotEmpty()
    }.count {
        val difference =
            Period.between(LocalDate.parse(it.salesCase.closedAt, formatter), startDate)
        difference.months < 1 && difference.years < 1
    }
}

/**
 * Only DeviceNetwork maps to the offline message; every other reason gets the generic error text.
 */
fun getErrorResourceId(errorReason: ErrorReason): Int =
    if (errorReason == DeviceNetwork) R.string.device_offline_error_message else R.string.generic_error

/**
 * Data that is older than a day, or whose timestamp cannot be parsed, always yields the
 * update-available text. Recent data yields the formatted time difference, or none when
 * generateTimeDifferenceMessage returns none.
 */
fun String.createPortfolioHealthUpdateMessage(context: Context): Option<String> =
    if (!isPortfolioHealthDataRecent(this)) {
        context.getString(R.string.update_available).some()
    } else {
        generateTimeDifferenceMessage(context).map {
            context.getString(R.string.ph_update_at, it)
        }
    }

// A timestamp that cannot be parsed is treated as not recent.
private fun isPortfolioHealthDataRecent(updatedAt: String): Boolean =
    updatedAt.parsedInstant().fold({ false }, {
        // Recent means the day difference to now is less than one.
        calculateDayDifferenceToNow(instant = it) < 1
    })

/**
 * Passes the localized just-now text to createDateDiff along with the timestamp string.
 */
private fun String.generateTimeDifferenceMessage(context: Context): Option<String> =
    this.createDateDiff(context.getString(R.string.just_now))
