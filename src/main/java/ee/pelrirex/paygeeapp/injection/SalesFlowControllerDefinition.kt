package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.salesflow.SalesFlowController
import org.koin.dsl.ScopeDSL

internal object SalesFlowControllerDefinition : Function1<ScopeDSL, Unit> {

    override operator fun invoke(scopeDSL: ScopeDSL) {
        scopeDSL.apply {
            // scoped yields one controller per scope; its five arguments are resolved by type in
            // that scope.
            scoped {
                SalesFlowController(get(), get(), get(), get(), get())
            }
        }
    }
}
