/*
 * Koin module that wires the photo-attachment feature: the add-photos view model, photo capture
 * and permission helpers, photo compression and upload, and assessment-data upload. Each
 * definition resolves its dependencies from the same Koin graph through get(), so the
 * repositories, CoreApi and ApiErrorHandler must be declared in other loaded modules.
 * UploadPhotosHelper is the only single; every other entry builds a new instance on each request.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.photos.upload.PhotoUploadControllerImpl
import ee.pelrirex.data.photos.PhotoCompressorImpl
import ee.pelrirex.domain.attachments.AttachmentProvider
import ee.pelrirex.domain.attachments.AttachmentProviderImpl
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.photos.AttachmentsUseCase
import ee.pelrirex.domain.photos.AttachmentsUseCaseImpl
import ee.pelrirex.domain.photos.PhotoCompressor
import ee.pelrirex.domain.photos.UploadPhotosHelper
import ee.pelrirex.domain.photos.UploadPhotosHelperImpl
import ee.pelrirex.domain.photos.upload.PhotoUploadController
import ee.pelrirex.domain.photos.upload.UploadPhotosUseCase
import ee.pelrirex.domain.photos.upload.UploadPhotosUseCaseImpl
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LeadRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SurveyRepository
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.util.FileHelper
import ee.pelrirex.domain.util.UploadAssessmentDataHelper
import ee.pelrirex.domain.util.UploadAssessmentDataHelperImpl
import ee.pelrirex.paygeeapp.photos.AddPhotosViewModel
import ee.pelrirex.paygeeapp.util.FileHelperImpl
import ee.pelrirex.paygeeapp.util.PermissionProvider
import ee.pelrirex.paygeeapp.util.PermissionProviderImpl
import ee.pelrirex.paygeeapp.util.PhotoHelper
import ee.pelrirex.paygeeapp.util.StorageHelperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val attachmentsModule = module {
    // Callers must pass the three ids with parametersOf in this order, and the sales flow
    // controller is picked by the same localSalesCaseId.
    factory<AddPhotosViewModel> { (localSalesCaseId: LocalSalesCaseId, localCustomerId: LocalCustomerId, cardType: CardType) ->
        AddPhotosViewModel(
            localSalesCaseId,
            localCustomerId,
            cardType,
            get<PhotoHelper>(),
            get<AttachmentsUseCase>(),
            getSalesFlowController(localSalesCaseId),
            get<PermissionProvider>()
        )
    }

    // As a single, its compressor, upload controller and file helper are resolved once on first
    // use, so every caller shares those instances even though their own definitions are factories.
    single<UploadPhotosHelper> {
        UploadPhotosHelperImpl(
            get<PhotoCompressor>(),
            get<PhotoUploadController>(),
            get<FileHelper>()
        )
    }

    factory<UploadPhotosUseCase> {
        // The untyped get() calls take their types from the constructor parameters of
        // UploadPhotosUseCaseImpl, so changing that constructor changes what Koin resolves here.
        UploadPhotosUseCaseImpl(get(), get(), get())
    }

    factory<PhotoCompressor> {
        PhotoCompressorImpl()
    }

    factory<PhotoUploadController> {
        // The upload controller gets the app's cache directory.
        PhotoUploadControllerImpl(
            androidContext().cacheDir,
            get<CoreApi>(),
            get<ApiErrorHandler>()
        )
    }

    factory<AttachmentsUseCase> {
        AttachmentsUseCaseImpl(get(), get(), get(), get())
    }

    factory<AttachmentProvider> {
        AttachmentProviderImpl()
    }

    factory<FileHelper> {
        FileHelperImpl()
    }

    factory<PhotoHelper> {
        // StorageHelperImpl is built directly rather than resolved, so no Koin definition can
        // replace it.
        PhotoHelper(
            StorageHelperImpl(androidContext()),
            get<PermissionProvider>(),
            androidContext()
        )
    }

    factory<PermissionProvider> {
        PermissionProviderImpl(androidContext())
    }

    factory<UploadAssessmentDataHelper> {
        // Receives the shared singleton UploadPhotosHelper, not a fresh one.
        UploadAssessmentDataHelperImpl(
            get<LeadRepository>(),
            get<SalesCasesRepository>(),
            get<SurveyRepository>(),
            get<CustomersRepository>(),
            get<UploadPhotosHelper>()
        )
    }
}
