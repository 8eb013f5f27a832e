/*
 * Koin definition function that supplies the NetworkChecker as a NetworkCheckerImpl, resolving its
 * one constructor argument by type from the scope and ignoring parameters.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.util.NetworkCheckerImpl
import ee.pelrirex.domain.util.NetworkChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkCheckerSingle : Function2<Scope, ParametersHolder, NetworkChecker> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkChecker =
            NetworkCheckerImpl(scope.get())
}
