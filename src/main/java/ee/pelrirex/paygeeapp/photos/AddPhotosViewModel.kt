/*
 * Drives a screen that attaches photos and scans either to a customer or to a sales case,
 * depending on the card type. On start it loads the stored attachments, fills in any missing
 * labels and publishes them together with a continue-button state. The UI then picks a role and
 * asks for a camera or gallery intent, and it reports the result to photoTakingSuccessful, which
 * writes the new path into the matching attachment and saves the list. The pending file URI and
 * role are kept between those calls and written to a Bundle so they survive recreation of the
 * screen. setPhotosComplete marks the card done and signals the UI through onCompleteLiveData.
 */
package ee.pelrirex.paygeeapp.photos

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.Role
import ee.pelrirex.domain.model.Role.CUSTOMER_DECLARATION
import ee.pelrirex.domain.model.Role.CUSTOMER_IDENTITY_DOCUMENT_RESCAN
import ee.pelrirex.domain.model.Role.CUSTOMER_IDENTITY_DOCUMENT_SCAN
import ee.pelrirex.domain.model.Role.CUSTOMER_PHOTO
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT_PAGE2
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT_PAGE3
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT_PAGE4
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT_PAGE5
import ee.pelrirex.domain.photos.AttachmentsUseCase
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.CardType.CUSTOMER_PHOTOS
import ee.pelrirex.domain.salesflow.CardType.SECOND_CUSTOMER_PHOTOS
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.util.PermissionProvider
import ee.pelrirex.paygeeapp.util.PermissionType
import ee.pelrirex.paygeeapp.util.PhotoHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddPhotosViewModel(
    private val salesCaseId: LocalSalesCaseId,
    private val customerId: LocalCustomerId,
    private val cardType: CardType,
    private val photoHelper: PhotoHelper,
    private val attachmentsUseCase: AttachmentsUseCase,
    private val salesFlowController: SalesFlowController,
    private val permissionsProvider: PermissionProvider,
    coroutineContext: CoroutineContext = Dispatchers.Main,
) : BaseViewModel(coroutineContext) {
    /**
     * Target file of the current camera or gallery request; setPhotoInformation sets it, and
     * photoTakingSuccessful reads it back when the result carries no URI.
     */
    private var currentFileUri: Uri? = null

    val photosLiveData: MutableLiveData<List<Attachment>>

    val continueButtonData: MutableLiveData<ContinueState>

    val onCompleteLiveData: MutableLiveData<Unit>

    val errorLiveData: MutableLiveData<Result.Error.UserError>

    val openCameraLiveData: MutableLiveData<Intent>

    val openGalleryLiveData: MutableLiveData<Intent>

    /**
     * Role whose attachment receives the next taken or picked photo; it starts as CUSTOMER_PHOTO.
     */
    private var currentPhotoRole: Role

    /**
     * The coroutine reads the LiveData fields, so it is started only once they are all assigned.
     */
    init {
        photosLiveData = MutableLiveData()
        continueButtonData = MutableLiveData()
        onCompleteLiveData = MutableLiveData()
        errorLiveData = MutableLiveData()
        openCameraLiveData = MutableLiveData()
        openGalleryLiveData = MutableLiveData()
        currentPhotoRole = Role.CUSTOMER_PHOTO

        launch {
            val attachments = getAndMapAttachments()
            continueButtonData.value = getContinueState(attachments)
            photosLiveData.value = attachments
        }
    }

    // Skipping is only offered for customer photos while none of them has been taken yet
    private fun getContinueState(attachments: List<Attachment>): ContinueState {
        return when {
            // An empty list also counts as fully uploaded, because all() is true on empty input,
            // so the button shows.
            attachments.all { it.remoteFileName.isNotEmpty() } -> ContinueState.SHOW
            // Example: three customer photos with one path set give SHOW, and with none set they
            // give SKIP; any other card type with a missing path gives HIDE.
            cardType == CUSTOMER_PHOTOS && attachmentsUseCase.isSkipAllowed() -> {
                when {
                    attachments.any { it.remoteFileName.isNotEmpty() } -> ContinueState.SHOW
                    else -> ContinueState.SKIP
                }
            }
            else -> ContinueState.HIDE
        }
    }

    fun photoTakingSuccessful(packageName: String, newUri: Uri?) {
        launch {

            // A null result URI falls back to the URI prepared before the intent was sent, for
            // example when the camera writes straight to that prepared file.
            currentFileUri = newUri ?: currentFileUri
            // Attachments are reread from storage, so the edit applies to the saved state; only
            // entries whose role matches currentPhotoRole get the new path, and a null path from
            // the helper leaves the entry unchanged.
            val attachments = getAndMapAttachments().map {
                if (it.role == currentPhotoRole) {
                    val path = photoHelper.formatImagePathForUpload(
                        inImageFileUri = currentFileUri!!,
                        packageName = packageName
                    )
                    if (path != null) it.copy(remoteFileName = path) else it
                } else it
            }
            photosLiveData.value = attachments
            continueButtonData.value = getContinueState(attachments)
            // The list is saved to the same owner that getAndMapAttachments read it from: the
            // customer for photo cards, the sales case otherwise.
            when (cardType) {
                CUSTOMER_PHOTOS, SECOND_CUSTOMER_PHOTOS ->
                    attachmentsUseCase.saveCustomerAttachmentsAndGenerateIds(
                        attachments = attachments,
                        customerId = customerId
                    )
                else ->
                    attachmentsUseCase.saveSalesCaseAttachmentsAndGenerateIds(
                        attachments = attachments,
                        salesCaseId = salesCaseId
                    )
            }
        }
    }

    fun setPhotosComplete() {
        launch {
            // The completion event fires only after the card is stored as complete and the flow
            // item is refreshed.
            attachmentsUseCase.setPhotosComplete(salesCaseId, cardType)
            salesFlowController.updateItem(cardType)
            onCompleteLiveData.value = Unit
        }
    }

    /**
     * Changes only the role and leaves the file URI as it was, unlike setPhotoInformation.
     */
    fun setCurrentRole(role: Role) {
        currentPhotoRole = role
    }

    /**
     * Sets the role and a fresh output URI from the helper; it returns false when no URI could be
     * made, which leaves currentFileUri null.
     */
    fun setPhotoInformation(role: Role): Boolean {
        currentPhotoRole = role
        currentFileUri = photoHelper.getOutputMediaFileUri()
        return currentFileUri != null
    }

    /**
     * The role and URI are prepared before the intent is published, so photoTakingSuccessful can
     * find both the target attachment and the file.
     */
    fun openCameraForResult() {
        setPhotoInformation(currentPhotoRole)
        photoHelper.createPhotoIntent().apply {
            openCameraLiveData.value = this
        }
    }

    fun openGalleryForResult() {
        setPhotoInformation(currentPhotoRole)
        photoHelper.createGalleryIntent().apply {
            openGalleryLiveData.value = this
        }
    }

    /**
     * Stores the pending URI and role so they survive recreation of the screen while the camera or
     * gallery is open; a null Bundle stores nothing.
     */
    fun onSaveInstanceState(outState: Bundle?) {
        outState?.putParcelable(CURRENT_FILE_URI_KEY, currentFileUri)
        outState?.putSerializable(CURRENT_PHOTO_ROLE_KEY, currentPhotoRole)
    }

    /**
     * Reads back what onSaveInstanceState stored, using the typed getters on Android 13 and later
     * and the deprecated ones before that; each value is applied only when present, so a missing
     * entry keeps the current state.
     */
    fun restoreInstanceState(savedInstanceState: Bundle?) {
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState?.getParcelable(
                    CURRENT_FILE_URI_KEY,
                    Uri::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState?.getParcelable<Uri>(CURRENT_FILE_URI_KEY)
            }

        if (uri != null) currentFileUri = uri

        val role =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState?.getSerializable(
                    CURRENT_PHOTO_ROLE_KEY,
                    Role::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState?.getSerializable(CURRENT_PHOTO_ROLE_KEY)
            }

        if (role != null) currentPhotoRole = role as Role
    }

    /**
     * Reads from the customer for photo cards and from the sales case otherwise, then fills in
     * labels.
     */
    private suspend fun getAndMapAttachments(): List<Attachment> {
        val attachments = when (cardType) {
            CUSTOMER_PHOTOS, SECOND_CUSTOMER_PHOTOS ->
                attachmentsUseCase.getCustomerAttachments(customerId)
            else -> attachmentsUseCase.getSalesCaseAttachments(salesCaseId)
        }
        return mapLabelsToAttachments(attachments)
    }

    private fun mapLabelsToAttachments(attachments: List<Attachment>): List<Attachment> =
        if (attachments.all { it.label != 0 })
            attachments
        else {
            attachments.map {
                // This when is used as an expression, so it must cover every Role constant, and
                // any new Role needs a branch here.
                when (it.role) {
                    CUSTOMER_PHOTO -> it.copy(label = R.string.photos_customer_photo_label)
                    CUSTOMER_IDENTITY_DOCUMENT_SCAN -> it.copy(label = R.string.photos_customer_identity_document_scan_label)
                    CUSTOMER_DECLARATION -> it.copy(label = R.string.photos_customer_declaration_label)
                    SCAN_CONTRACT -> it.copy(label = R.string.signed_contract_page1)
                    SCAN_CONTRACT_PAGE2 -> it.copy(label = R.string.signed_contract_page2)
                    SCAN_CONTRACT_PAGE3 -> it.copy(label = R.string.signed_contract_page3)
                    SCAN_CONTRACT_PAGE4 -> it.copy(label = R.string.signed_contract_page4)
                    SCAN_CONTRACT_PAGE5 -> it.copy(label = R.string.signed_contract_page5)
                    CUSTOMER_IDENTITY_DOCUMENT_RESCAN -> it.copy(label = R.string.photos_customer_identity_document_rescan_label)
                }
            }
        }

    fun hasPermissions(permissionType: PermissionType) =
        permissionsProvider.hasPermissions(permissionType)

    fun getPermissions(permissionType: PermissionType): Array<String> =
        permissionsProvider.providePermissions(permissionType)

    /**
     * SHOW lets the user proceed, SKIP lets them proceed without photos, and HIDE is used when
     * required paths are missing and skipping does not apply.
     */
    enum class ContinueState {
        SHOW,
        SKIP,
        HIDE
    }

    /**
     * Bundle keys shared by onSaveInstanceState and restoreInstanceState.
     */
    companion object {
        const val CURRENT_FILE_URI_KEY = "CURRENT_FILE_URI_KEY"
        const val CURRENT_PHOTO_ROLE_KEY = "CURRENT_PHOTO_ROLE_KEY"
    }
}
