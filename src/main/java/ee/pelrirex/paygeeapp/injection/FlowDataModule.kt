/*
 * Registers the flow data repository and uploader with Koin as singletons bound to their
 * interfaces, each constructor argument resolved by type from definitions elsewhere in the graph.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.repository.mysales.FlowDataRepositoryImpl
import ee.pelrirex.data.repository.mysales.FlowDataUploader
import ee.pelrirex.data.repository.mysales.FlowDataUploaderImpl
import ee.pelrirex.domain.repository.FlowDataRepository
import org.koin.dsl.module

/**
 * Because createdAtStart is true, both singletons are built as soon as Koin starts rather than on
 * first injection.
 */
val flowDataModule = module(createdAtStart = true) {
    single<FlowDataRepository> {
        FlowDataRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single<FlowDataUploader> {
        FlowDataUploaderImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
