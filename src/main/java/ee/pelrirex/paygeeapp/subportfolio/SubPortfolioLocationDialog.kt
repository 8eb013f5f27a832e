/*
 * Shows a customer's location as up to four labelled text rows (immediate locality, parent area,
 * residential address, directions) in a full-width dialog with no title, and closes it from a
 * close button. newInstance stores the four strings in the fragment arguments, and onViewCreated
 * reads them back by the same private keys. The view binding exists only between onCreateView and
 * onDestroyView, so the view code runs inside that window.
 */
package ee.pelrirex.paygeeapp.subportfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ee.pelrirex.paygeeapp.databinding.CustomerLocationDialogBinding

class SubPortfolioLocationDialog : DialogFragment() {

    private var _binding: CustomerLocationDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog's title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; the width fills the screen and
        // the height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomerLocationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            val residentialAddress = arguments?.getString(KEY_ADDRESS)
            // A null or empty value hides both the label and its text, so a missing field leaves
            // no blank row; for example address "" hides both address views, while "Main St 1"
            // shows them.
            residentialAddressTextView.isVisible = !residentialAddress.isNullOrEmpty()
            residentialAddressLabel.isVisible = !residentialAddress.isNullOrEmpty()
            residentialAddressTextView.text = residentialAddress ?: ""

            val directions = arguments?.getString(KEY_DIRECTIONS)
            directionsTextView.isVisible = !directions.isNullOrEmpty()
            directionsLabel.isVisible = !directions.isNullOrEmpty()
            directionsTextView.text = directions ?: ""

            val immediateLocality = arguments?.getString(KEY_IMMEDIATE_LOCALITY)
            immediateLocalityTextView.isVisible = !immediateLocality.isNullOrEmpty()
            immediateLocalityLabel.isVisible = !immediateLocality.isNullOrEmpty()
            immediateLocalityTextView.text = immediateLocality ?: ""

            val parentArea = arguments?.getString(KEY_PARENT_AREA)
            parentAreaTextView.isVisible = !parentArea.isNullOrEmpty()
            parentAreaLabel.isVisible = !parentArea.isNullOrEmpty()
            parentAreaTextView.text = parentArea ?: ""

            // Closing only dismisses; no result is sent back.
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed views while it outlives its view.
        _binding = null
    }

    companion object {

        const val TAG = "sub_portfolio_location_dialog"

        private const val KEY_ADDRESS = "key_address"
        private const val KEY_DIRECTIONS = "key_directions"
        private const val KEY_IMMEDIATE_LOCALITY = "key_immediate_locality"
        private const val KEY_PARENT_AREA = "key_parent_area"

        /**
         * The dialog should be built through this factory: onViewCreated reads only arguments, so
         * a dialog created directly has null arguments and every row hidden.
         */
        fun newInstance(
            immediateLocality: String,
            parentArea: String,
            address: String,
            directions: String,
        ): SubPortfolioLocationDialog {
            return SubPortfolioLocationDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_IMMEDIATE_LOCALITY, immediateLocality)
                    putString(KEY_PARENT_AREA, parentArea)
                    putString(KEY_ADDRESS, address)
                    putString(KEY_DIRECTIONS, directions)
                }
            }
        }
    }
}
