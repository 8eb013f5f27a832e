/*
 * Shows a customer's location details in a dialog with no title that spans the screen width. The
 * companion factory packs four strings into the fragment arguments under private keys.
 * onViewCreated reads each one back and hides both its label and its value when the string is null
 * or empty. The view binding exists only between onCreateView and onDestroyView, so binding must
 * not be read outside that window.
 */
package ee.pelrirex.paygeeapp.customerprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ee.pelrirex.paygeeapp.databinding.CustomerLocationDialogBinding

class CustomerProfileLocationDialog : DialogFragment() {
    private var _binding: CustomerLocationDialogBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 lets DialogFragment pick its default theme for STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then: width fills the parent and
        // height follows the content. If there is no dialog or window, the call is skipped.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CustomerLocationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four fields follow the same pattern. Missing arguments, a missing key or an empty
        // string hide both the label and the value, so address "" leaves both GONE. The text is
        // still set, with null turned into an empty string.
        val address = arguments?.getString(KEY_ADDRESS)
        binding.residentialAddressTextView.visibility =
            if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.residentialAddressLabel.visibility =
            if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.residentialAddressTextView.text = address ?: ""
        val directions = arguments?.getString(KEY_DIRECTIONS)
        binding.directionsTextView.visibility =
            if (directions.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.directionsLabel.visibility =
            if (directions.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.directionsTextView.text = directions ?: ""
        val immediateLocality = arguments?.getString(KEY_IMMEDIATE_LOCALITY)
        binding.immediateLocalityTextView.visibility =
            if (immediateLocality.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.immediateLocalityLabel.visibility =
            if (immediateLocality.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.immediateLocalityTextView.text = immediateLocality ?: ""
        val parentArea = arguments?.getString(KEY_PARENT_AREA)
        binding.parentAreaTextView.visibility =
            if (parentArea.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.parentAreaLabel.visibility =
            if (parentArea.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.parentAreaTextView.text = parentArea ?: ""
        // Closing only dismisses; nothing is passed back to the caller.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "profile_location_dialog"
        private const val KEY_IMMEDIATE_LOCALITY = "key_immediate_locality"
        private const val KEY_PARENT_AREA = "key_parent_area"
        private const val KEY_ADDRESS = "key_address"
        private const val KEY_DIRECTIONS = "key_directions"
        /**
         * Values go into the arguments Bundle rather than constructor parameters, so they survive
         * when the system re-creates the fragment.
         */
        fun newInstance(
            immediateLocality: String,
            parentArea: String,
            address: String,
            directions: String
        ): CustomerProfileLocationDialog {
            return CustomerProfileLocationDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_IMMEDIATE_LOCALITY, immediateLocality)
                    putString(KEY_PARENT_AREA, parentArea)
                    putString(KEY_ADDRESS, address)
                    putString(KEY_DIRECTIONS, directions)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view, because the fragment can outlive its view hierarchy.
        _binding = null
    }
}
