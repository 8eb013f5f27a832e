/*
 * Activity screen for adding photos to a sales case. It builds its view model from the sales case
 * id, customer id and card type carried in the launching intent, shows the view model's photo list
 * in a RecyclerView, and sets the continue button from the view model's continue state. Row
 * actions from PhotosAdapter come back through askMultiplePermissions, which checks permissions,
 * records the attachment role in the view model and then opens the camera, the gallery or a
 * preview dialog. The view model publishes camera and gallery intents as LiveData, and the
 * activity starts them with request codes and returns successful results through
 * photoTakingSuccessful.
 */
package ee.pelrirex.paygeeapp.photos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.PhotosActivityBinding
import ee.pelrirex.paygeeapp.util.CameraAndStoragePermissions
import ee.pelrirex.paygeeapp.util.NoPermissions
import ee.pelrirex.paygeeapp.util.PermissionType
import ee.pelrirex.paygeeapp.util.activateModalInAnimation
import ee.pelrirex.paygeeapp.util.activateModalOutAnimation
import ee.pelrirex.paygeeapp.util.cardTypeExtra
import ee.pelrirex.paygeeapp.util.localCustomerIdExtra
import ee.pelrirex.paygeeapp.util.requestOrientation
import ee.pelrirex.paygeeapp.util.salesCaseIdExtra
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.showErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.squareup.picasso.Picasso
import timber.log.Timber
import android.content.Context
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.paygeeapp.util.putCardTypeExtra
import ee.pelrirex.paygeeapp.util.putLocalCustomerIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra

class AddPhotosActivity : BaseActivity() {

    private lateinit var binding: PhotosActivityBinding

    private val picasso: Picasso by inject()

    /**
     * The parameters are read from the intent when the view model is first accessed, so the intent
     * must carry all three extras that launchAddPhotosActivity puts.
     */
    private val viewModel: AddPhotosViewModel by viewModel {
        parametersOf(
            intent.salesCaseIdExtra,
            intent.localCustomerIdExtra,
            intent.cardTypeExtra
        )
    }

    /**
     * The view model writes its own state into the bundle before the superclass saves, and
     * onCreate hands the bundle back through restoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts. The
     * callback only logs when no requested permission was denied; the row action that triggered
     * the request is not repeated here.
     */
    private val requestCameraPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (!permissions.containsValue(false)) {
                Timber.d("All permissions granted")
            }
        }

    /**
     * The method reference sends every row tap, with its attachment and chosen option, to
     * askMultiplePermissions.
     */
    private val photosAdapter = PhotosAdapter(
        picasso,
        ::askMultiplePermissions
    )

    /**
     * TAKE_PHOTO and OPEN_GALLERY need camera and storage permissions, and SHOW_PHOTO falls to
     * NoPermissions. If anything is missing, the request is launched and the tap ends there.
     * Otherwise the attachment's role is stored and setPhotoInformation runs for every option,
     * SHOW_PHOTO included. When it returns false, an error dialog about file creation is shown
     * instead of any action.
     */
    fun askMultiplePermissions(attachment: Attachment, photoIntentOption: PhotoIntentOption) {
        val permissionType: PermissionType = when (photoIntentOption) {
            PhotoIntentOption.TAKE_PHOTO,
            PhotoIntentOption.OPEN_GALLERY -> CameraAndStoragePermissions
            else -> NoPermissions
        }
        if (viewModel.hasPermissions(permissionType).not()) {
            val permissions = viewModel.getPermissions(permissionType)

            requestCameraPermissionsLauncher.launch(permissions)
            return
        }
        viewModel.setCurrentRole(attachment.role)
        when (viewModel.setPhotoInformation(attachment.role)) {
            true -> when (photoIntentOption) {
                PhotoIntentOption.TAKE_PHOTO -> viewModel.openCameraForResult()
                PhotoIntentOption.OPEN_GALLERY -> viewModel.openGalleryForResult()
                PhotoIntentOption.SHOW_PHOTO -> showPhoto(attachment)
            }
            else -> showErrorDialog(getString(R.string.photos_failed_creating_file))
        }
    }

    /**
     * The dialog receives the attachment's remote file name as its photo URI. Its take-photo
     * button retakes the photo for the same role, and a false result from setPhotoInformation is
     * silently ignored.
     */
    private fun showPhoto(attachment: Attachment) {
        val takePhotosDialogFragment = TakePhotosDialogFragment()
        takePhotosDialogFragment.setOnTakePhotoClickedListener {
            when (viewModel.setPhotoInformation(attachment.role)) {
                true -> viewModel.openCameraForResult()
                false -> {}
            }
        }
        takePhotosDialogFragment.arguments = Bundle().apply {

            putString(TakePhotosDialogFragment.PHOTO_URI, attachment.remoteFileName)
        }
        val transaction = supportFragmentManager.beginTransaction()
        takePhotosDialogFragment.show(transaction, TakePhotosDialogFragment.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            PhotosActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }

        activateModalInAnimation()

        setupActionBar(
            binding.fendavelToolbar.fendavelToolbar,
            getString(R.string.title_activity_photos),
            R.drawable.ic_close
        )
        requestOrientation()

        // State is restored before any of the LiveData observers below are attached.
        viewModel.restoreInstanceState(savedInstanceState)

        viewModel.errorLiveData.observe(this) {
            showErrorDialog(getString(it.messageId))
        }

        binding.photosContinueButton.setOnClickListener {
            viewModel.setPhotosComplete()
        }

        binding.photosRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AddPhotosActivity)
            adapter = photosAdapter
        }

        viewModel.photosLiveData.observe(this) {
            photosAdapter.updateList(it)
        }

        // Null values are skipped. SHOW uses the normal continue text, SKIP uses the
        // continue-without-photos text, and HIDE removes the button from the layout.
        viewModel.continueButtonData.observe(this) {
            it?.let {
                when (it) {
                    AddPhotosViewModel.ContinueState.SHOW -> {
                        binding.photosContinueButton.text = getString(R.string.continue_button_text)
                        binding.photosContinueButton.visibility = View.VISIBLE
                    }
                    AddPhotosViewModel.ContinueState.SKIP -> {
                        binding.photosContinueButton.text = getString(R.string.photos_continue_without)
                        binding.photosContinueButton.visibility = View.VISIBLE
                    }
                    AddPhotosViewModel.ContinueState.HIDE -> {
                        binding.photosContinueButton.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }

        // Completion leaves through onBackPressed, the same path as the toolbar close icon, so the
        // modal out animation plays.
        viewModel.onCompleteLiveData.observe(this) {
            onBackPressed()
        }

        viewModel.openCameraLiveData.observe(this) { intent ->
            startActivityForResult(intent, OPEN_CAMERA_REQUEST_CODE)
        }

        viewModel.openGalleryLiveData.observe(this) { intent ->
            startActivityForResult(intent, OPEN_GALLERY_REQUEST_CODE)
        }
    }

    /**
     * Cancelled or failed results are ignored. Camera and gallery results are handled alike, and
     * the returned URI may be null, which is passed on unchanged with the package name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            OPEN_CAMERA_REQUEST_CODE,
            OPEN_GALLERY_REQUEST_CODE -> {
                viewModel.photoTakingSuccessful(packageName, data?.data)
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the exit transition applies to the finishing activity.
        activateModalOutAnimation()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {
            // The home item is the close icon set in setupActionBar, and the superclass result is
            // still returned afterwards.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        // Request codes for the camera and gallery intents
        private const val OPEN_CAMERA_REQUEST_CODE = 23
        private const val OPEN_GALLERY_REQUEST_CODE = 24
    }
}

/**
 * Builds the intent with the three extras that the viewModel delegate reads back, then starts the
 * activity from this context.
 */
fun Context.launchAddPhotosActivity(
    salesCaseId: LocalSalesCaseId,
    customerId: LocalCustomerId,
    cardType: CardType,
) {
    Intent(this, AddPhotosActivity::class.java).apply {
        putSalesCaseIdExtra(salesCaseId)
        putLocalCustomerIdExtra(customerId)
        putCardTypeExtra(cardType)
    }.also {
        startActivity(it)
    }
}
