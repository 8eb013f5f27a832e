package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.salesflow.SalesFlowControllerImpl
import org.koin.dsl.ScopeDSL

internal object SalesFlowControllerDefinition : Function1<ScopeDSL, Unit> {

    override operator fun invoke(scopeDSL: ScopeDSL) {
        scopeDSL.apply {
            // scoped yields one controller per scope; its arguments are resolved by type in that
            // scope, the sales case id from the scope's parameters.
            scoped {
                SalesFlowControllerImpl(get(), get(), get())
            }
        }
    }
}
