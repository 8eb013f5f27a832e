/*
 * Shows a radio-button dialog for choosing how leads are sorted, with the choice saved in
 * UserDataStorage preselected. On accept, the checked button is mapped back to a
 * LeadsSortingMechanism and saved to UserDataStorage. If a listener was set, it receives the
 * choice, and then the dialog closes. The stored value changes even when no listener was set
 * through setSortingMechanismListener. The theme depends on AppDataStorage's training flag, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package ee.pelrirex.paygeeapp.myleads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ee.pelrirex.domain.myleads.LeadsSortingMechanism
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.LeadSortingDialogBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeadSortingDialogFragment : DialogFragment(), KoinComponent {

    companion object {
        const val TAG = "leadSortingDialogFragment"
    }

    private var _binding: LeadSortingDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val userDataStorage by inject<UserDataStorage>()
    private val appDataStorage by inject<AppDataStorage>()

    /**
     * Set via setSortingMechanismListener; may be unset when the dialog is recreated, so check
     * before reading.
     */
    private lateinit var listener: (LeadsSortingMechanism) -> Unit


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is applied in
        // onCreate.
        setStyle(STYLE_NO_TITLE, getThemeId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = LeadSortingDialogBinding.inflate(inflater, container, false)

        dialog?.setTitle(R.string.order_by)

        // The when compares against newly built instances, so this mapping relies on
        // LeadsSortingMechanism equality. Any other value, including NameFromZtoA, preselects the
        // ascending button.
        val preselectionRadioButtonId: Int = when (userDataStorage.leadSortingMechanism) {
            LeadsSortingMechanism.NewestFirst() -> R.id.newestFirstRadioButton
            LeadsSortingMechanism.OldestFirst() -> R.id.oldestFirstRadioButton
            LeadsSortingMechanism.NameFromAtoZ() -> R.id.nameDescendingRadioButton
            else -> R.id.nameAscendingRadioButton
        }
        binding.leadSortingRadioGroup.check(preselectionRadioButtonId)

        binding.acceptButton.setOnClickListener {

            val checkedRadioButtonId: Int = binding.leadSortingRadioGroup.checkedRadioButtonId
            // Reverses the preselection mapping. Any unmatched id, including -1 when nothing is
            // checked, becomes NameFromZtoA.
            val selectedSortingMechanism: LeadsSortingMechanism = when (checkedRadioButtonId) {
                R.id.newestFirstRadioButton -> LeadsSortingMechanism.NewestFirst()
                R.id.oldestFirstRadioButton -> LeadsSortingMechanism.OldestFirst()
                R.id.nameDescendingRadioButton -> LeadsSortingMechanism.NameFromAtoZ()
                else -> LeadsSortingMechanism.NameFromZtoA()
            }

            userDataStorage.let {
                it.leadSortingMechanism = selectedSortingMechanism
            }

            // Without this check, an unset listener would throw
            // UninitializedPropertyAccessException. The choice is already saved either way.
            if (::listener.isInitialized) listener.invoke(selectedSortingMechanism)
            dialog?.dismiss()
        }

        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Done in onStart because the dialog window exists only after the dialog is created.
        dialog?.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment doesn't keep the destroyed view hierarchy.
        _binding = null
    }

    /**
     * A training instance selects the Training dialog style, and otherwise Production is used.
     */
    private fun getThemeId() = when (appDataStorage.instance.isTraining) {
        true -> R.style.AppTheme_Dialog_FullScreenDialog_Training
        else -> R.style.AppTheme_Dialog_FullScreenDialog_Production
    }

    fun setSortingMechanismListener(listener: ((LeadsSortingMechanism) -> Unit)){
        this.listener = listener
    }

}
