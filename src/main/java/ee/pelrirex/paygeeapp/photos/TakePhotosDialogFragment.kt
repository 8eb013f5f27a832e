/*
 * Full-screen dialog that shows the photo whose URI is passed in its arguments and offers a button
 * that runs a caller-supplied callback and then closes the dialog. Its theme depends on the stored
 * training flag. setOnTakePhotoClickedListener must be called before the button can be pressed.
 */
package ee.pelrirex.paygeeapp.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.squareup.picasso.Picasso

import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.PhotosDialogBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TakePhotosDialogFragment : DialogFragment(), KoinComponent {

    private var _binding: PhotosDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Unset until setOnTakePhotoClickedListener is called; invoking it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit
    private val appDataStorage: AppDataStorage by inject()
    private val picasso: Picasso by inject()

    companion object {
        const val TAG = "takePhotosDialogFragment"
        const val PHOTO_URI = "photo_uri"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // themeId reads the injected storage here, so the training flag is checked once, when the
        // fragment is created.
        setStyle(STYLE_NORMAL, themeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = PhotosDialogBinding.inflate(inflater, container, false)
        binding.photosTryAgainButton.setOnClickListener {
            listener()
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A training instance gets the training full-screen dialog style, and any other instance gets
     * the production style.
     */
    private val themeId: Int
        get() = if (appDataStorage.instance.isTraining) R.style.AppTheme_Dialog_FullScreenDialog_Training
        else R.style.AppTheme_Dialog_FullScreenDialog_Production

    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog window exists by onStart; setting the layout
        // before then would have no window to act on.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        arguments?.let { bundle ->
            val uriFromStorage = bundle.getString(PHOTO_URI, "")
            if (uriFromStorage.isNotEmpty()) picasso.load(uriFromStorage).into(binding.imageDialogView)
        }
    }

    fun setOnTakePhotoClickedListener(listener: () -> Unit) {
        this.listener = listener
    }
}
