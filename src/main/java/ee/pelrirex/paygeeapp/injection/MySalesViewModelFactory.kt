/*
 * Koin definition function that builds a MySalesViewModel from three dependencies resolved by
 * type, plus the portfolio health feature taken from the FeatureProvider.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.paygeeapp.mysales.MySalesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MySalesViewModelFactory : Function2<Scope, ParametersHolder, MySalesViewModel> {

    /**
     * getFeature is called once for each view model, at the moment it is built, and its result is
     * passed in as the fourth argument.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): MySalesViewModel =
            MySalesViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get<FeatureProvider>()
                    .getFeature(FeatureName.PORTFOLIO_HEALTH_FEATURE)
            )
}
