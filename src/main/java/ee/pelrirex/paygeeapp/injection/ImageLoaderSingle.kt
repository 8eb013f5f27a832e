/*
 * Koin definition function that builds an ImageLoader from two dependencies, each resolved by type
 * from the calling scope; parameters are ignored.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.images.ImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageLoaderSingle : Function2<Scope, ParametersHolder, ImageLoader> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ImageLoader =
            ImageLoader(scope.get(), scope.get())
}
