/*
 * Builds the navigation drawer's state from config, feature flags and user data, and publishes it
 * through LiveData. Feature flags and the logo are read synchronously. A coroutine then fetches
 * the user fields and posts one combined DrawerInfo. A rebuild happens on an explicit
 * retrieveDrawerInfo call and whenever the user repository reports a change. That comes through
 * the listener registered at construction and removed in onCleared.
 */
package ee.pelrirex.paygeeapp.main

import androidx.lifecycle.MutableLiveData

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ee.pelrirex.data.network.BaseUrlUtils
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.usecase.ConfigUseCase
import ee.pelrirex.domain.usecase.GetUserUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrawerInfoViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val configUseCase: ConfigUseCase,
    private val featureProvider: FeatureProvider,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext), UserRepository.UserInfoListener {

    /**
     * Receives one complete DrawerInfo per successful retrieval and holds no value until the first
     * one finishes.
     */
    val drawerInfoLiveData = MutableLiveData<DrawerInfo>()

    init {
        getUserUseCase.setUserInfoListener(this)
    }

    /**
     * Unregisters before clearing, so the repository stops calling back into a cleared ViewModel.
     */
    override fun onCleared() {
        getUserUseCase.removeUserInfoListener(this)
        super.onCleared()
    }

    override fun userDataChanged() {
        retrieveDrawerInfo()
    }

    fun retrieveDrawerInfo() {
        // If the instance code is null or blank, the method returns without publishing anything,
        // so the previous LiveData value stays in place.
        configUseCase.getInstanceCode()?.let { code ->
            if (code.isBlank()) return
            val hideTeamMenuButton = !( featureProvider.checkIfEnabled(FeatureName.PORTFOLIO_HEALTH_FEATURE, FeatureName.TEAM_OVERVIEW_FEATURE) )
            val hideSubPortfolioButton = !( featureProvider.checkIfEnabled(FeatureName.SUB_PORTFOLIO_ADOPTIONS) )
            val hideSalesDashboard = !(featureProvider.checkIfEnabled(FeatureName.SALES_DASHBOARD))
            val hideMyTransactions = !(featureProvider.checkIfEnabled(FeatureName.WALLET))

            // None stays None, and a Some path gets the host derived from the instance code put in
            // front of it.
            val companyLogo = configUseCase.getDrawerLogo().map {
                BaseUrlUtils.getHost(code) + it
            }
            // Derived from the same WALLET flag as hideMyTransactions, so the two values are
            // always equal.
            val hideWalletBalance = !(featureProvider.checkIfEnabled(FeatureName.WALLET))

            // Each call starts its own coroutine, so overlapping refreshes publish in completion
            // order and the last to finish wins. Assigning value needs the main thread, which the
            // default Dispatchers.Main context provides.
            launch {
                val userName = getUserUseCase.getUsername()
                val contractorId = getUserUseCase.getContractorId().value
                val balance = getUserUseCase.getMainPaymentAccountBalance().toLong()
                val balanceLastUpdate = getUserUseCase.getMainPaymentAccountBalanceLastUpdate()
                val currency = getUserUseCase.getCurrency()
                val coordinatorFullName = getUserUseCase.getCoordinatorFullName()
                val mainHubName = getUserUseCase.getMainHubName()
                val userInfo =
                    DrawerUserInfo(
                            userName,
                            contractorId,
                            balance,
                            balanceLastUpdate,
                            currency,
                            hideWalletBalance,
                            coordinatorFullName,
                            mainHubName
                    )
                drawerInfoLiveData.value = DrawerInfo(
                    userInfo,
                    companyLogo,
                    hideTeamMenuButton,
                    hideSubPortfolioButton,
                    hideSalesDashboard,
                    hideMyTransactions
                )
            }
        }
    }
}
