/*
 * Shows a customer's location details (immediate locality, parent area, residential address,
 * directions) in a dialog with no title that spans the full screen width. Callers build it with
 * newInstance, which puts the four strings into the fragment arguments under private keys.
 * onViewCreated reads them back and hides each label and text pair whose value is null or empty.
 * The view binding exists only between onCreateView and onDestroyView, so nothing may read binding
 * outside that window.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ee.pelrirex.paygeeapp.databinding.CustomerLocationDialogBinding
import androidx.fragment.app.DialogFragment

class FollowUpsLocationDialog : DialogFragment() {

    private var _binding: CustomerLocationDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it lives in onCreate rather than in
        // a later callback.
        setStyle(STYLE_NO_TITLE, 0) // hide the dialog title
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is being shown, so the width is set here.
        // dialog is null when the fragment is not shown as a dialog, and then nothing happens.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CustomerLocationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is null if the fragment was built without newInstance; then every value below
        // is null and all four sections are hidden.
        val locationData = arguments
        val customerResidentialAddress = locationData?.getString(KEY_ADDRESS)
        // Label and text share one check, so an address of "" hides both while "Main St 5" shows
        // both; the text still gets "" so it never keeps an older value.
        binding.residentialAddressTextView.isVisible = !customerResidentialAddress.isNullOrEmpty()
        binding.residentialAddressLabel.isVisible = !customerResidentialAddress.isNullOrEmpty()
        binding.residentialAddressTextView.text = customerResidentialAddress ?: ""

        val customerDirections = locationData?.getString(KEY_DIRECTIONS)
        binding.directionsTextView.isVisible = !customerDirections.isNullOrEmpty()
        binding.directionsLabel.isVisible = !customerDirections.isNullOrEmpty()
        binding.directionsTextView.text = customerDirections ?: ""

        val immediateLocality = locationData?.getString(KEY_IMMEDIATE_LOCALITY)
        binding.immediateLocalityTextView.isVisible = !immediateLocality.isNullOrEmpty()
        binding.immediateLocalityLabel.isVisible = !immediateLocality.isNullOrEmpty()
        binding.immediateLocalityTextView.text = immediateLocality ?: ""

        val parentArea = locationData?.getString(KEY_PARENT_AREA)
        binding.parentAreaTextView.isVisible = !parentArea.isNullOrEmpty()
        binding.parentAreaLabel.isVisible = !parentArea.isNullOrEmpty()
        binding.parentAreaTextView.text = parentArea ?: ""

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold on to the destroyed view hierarchy
        // after its view is gone.
        _binding = null
    }

    companion object {
        const val TAG = "followup_location_dialog"
        private const val KEY_IMMEDIATE_LOCALITY = "key_immediate_locality"
        private const val KEY_PARENT_AREA = "key_parent_area"
        private const val KEY_ADDRESS = "key_address"
        private const val KEY_DIRECTIONS = "key_directions"

        /**
         * Values go through the arguments bundle rather than fields because the framework restores
         * arguments when it recreates the fragment.
         */
        fun newInstance(
            immediateLocality: String,
            parentArea: String,
            address: String,
            directions: String
        ): FollowUpsLocationDialog {
            val fragment = FollowUpsLocationDialog()
            val args = Bundle()
            args.putString(KEY_IMMEDIATE_LOCALITY, immediateLocality)
            args.putString(KEY_PARENT_AREA, parentArea)
            args.putString(KEY_ADDRESS, address)
            args.putString(KEY_DIRECTIONS, directions)
            fragment.arguments = args
            return fragment
        }
    }
}
