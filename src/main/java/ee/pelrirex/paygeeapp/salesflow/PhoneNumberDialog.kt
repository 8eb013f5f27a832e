/*
 * Dialog for entering or editing one customer phone number: the number itself, an owner category
 * picked from chips and, for categories that require it, a description. Each input change copies
 * phoneNumber with the new field and asks the view model to validate it for the customer. The view
 * model's answers set the number field's error and enable the confirm button. Chips are built only
 * after categories load, and an existing number is prefilled after that, because chip ids are
 * indexes into the loaded list.
 */
package ee.pelrirex.paygeeapp.salesflow

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.salesflow.EmptyPhoneNumber
import ee.pelrirex.domain.salesflow.InvalidCharacters
import ee.pelrirex.domain.salesflow.PhoneNumberAlreadyExists
import ee.pelrirex.domain.salesflow.PhoneNumberIndex
import ee.pelrirex.domain.salesflow.PlusCharacterPhoneNumber
import ee.pelrirex.domain.salesflow.ValidPhoneNumber
import ee.pelrirex.domain.salesflow.WrongFormatPhoneNumber
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.PhoneNumberDialogBinding
import ee.pelrirex.paygeeapp.util.doAfterTextChangeDebounced
import ee.pelrirex.paygeeapp.util.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
class PhoneNumberDialog : DialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: PhoneNumberDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated from the arguments; a missing number becomes an empty one.
     */
    private lateinit var phoneNumber: PhoneNumber
    /**
     * Set by generateChips; chip ids are positions in this list.
     */
    private lateinit var tags: List<Category>
    private val viewModel: PhoneNumberDialogViewModel by viewModel()
    private var atIndex: PhoneNumberIndex = PhoneNumberIndex.INVALID
    private var customerId: LocalCustomerId = LocalCustomerId.invalid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PhoneNumberDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Stretches the dialog to full width and lets it shrink when the keyboard opens, so the
        // inputs stay visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            customerId = getSerializable(KEY_CUSTOMER_ID) as? LocalCustomerId ?: LocalCustomerId.invalid()
            phoneNumber = getSerializable(KEY_PHONE_NUMBER) as? PhoneNumber ?: PhoneNumber("")
            // newInstance always puts this key, so the cast expects a value to be present.
            atIndex = getSerializable(KEY_AT_INDEX) as PhoneNumberIndex
        }

        viewModel.getCategories()
        viewModel.categories.observe(this) { categories ->
            generateChips(categories)
            // Prefill reads tags, which generateChips has just set, so it must come after it. An
            // empty number has nothing to prefill.
            if (phoneNumber.phoneNumber.isNotEmpty()) {
                prefillDialogViews()
            }
        }

        viewModel.categoriesError.observe(this) { showErrorDialog(getString(it)) }

        viewModel.generateExamplePhoneNumber()
        viewModel.examplePhoneNumber.observe(this) {
            binding.phoneNumberInput.helperText = getString(R.string.example_phone_number, it)
        }
        // Stays disabled until the view model reports that the input can be confirmed.
        binding.confirmPhoneButton.isEnabled = false

        binding.cancelPhoneButton.setOnClickListener { this.dismiss() }

        binding.confirmPhoneButton.setOnClickListener {
            // phoneNumber holds the latest copy built up from the number, chip and description
            // inputs. The result goes through the fragment manager, so it reaches the host even
            // when the dialog was restored after the host was recreated.
            parentFragmentManager.setFragmentResult(TAG, Bundle().apply {
                putSerializable(KEY_PHONE_NUMBER, phoneNumber)
                putSerializable(KEY_AT_INDEX, atIndex)
            })
            this.dismiss()
        }

        binding.tagsChipGroup.setOnCheckedChangeListener { _, checkedId ->
            val phoneInputHasFocus = binding.phoneNumberInput.hasFocus()
            if (phoneInputHasFocus) {
                binding.phoneNumberInput.clearFocus()
            }
            // ChipGroup passes a negative id (View.NO_ID) when the checked chip is unchecked, so
            // the category is reset to invalid.
            if (checkedId < 0) {
                // No chip selected
                phoneNumber = phoneNumber.copy(ownerCategoryId = CategoryId.invalid())
                viewModel.checkConfirmationEnabled(phoneNumber, customerId)
                binding.ownerDescriptionInputLayout.visibility = View.GONE
                return@setOnCheckedChangeListener
            }

            // Chip ids equal list positions: with tags [A, B, C], checking the chip with id 1
            // picks B.
            val category = tags[checkedId]
            binding.ownerDescriptionInputLayout.visibility = if (category.isDescriptionRequired) View.VISIBLE else View.GONE

            // A description kept from a previous category is dropped when the new category does
            // not ask for one.
            if (!category.isDescriptionRequired) {
                phoneNumber = phoneNumber.copy(ownerCategoryDescription = "")
            }
            phoneNumber = phoneNumber.copy(ownerCategoryId = category.categoryId)
            viewModel.checkConfirmationEnabled(phoneNumber, customerId)
        }

        binding.ownerDescriptionInputLayout.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs on every keystroke, unlike the debounced number field, and stores the
                // description exactly as typed.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    phoneNumber = phoneNumber.copy(ownerCategoryDescription = s.toString())
                    viewModel.checkConfirmationEnabled(phoneNumber, customerId)
                }
            }
        )

        viewModel.confirmationEnabled.observe(this) {
            binding.confirmPhoneButton.isEnabled = it
        }

        viewModel.phoneNumberValidationLiveData.observe(this) { validation ->
            val resources = binding.phoneNumberEditText.context
            // A valid result sets no error text.
            if (validation == ValidPhoneNumber) {
                return@observe
            }

            // Maps each validation outcome to its message; the wrong-format message includes the
            // current example number.
            val errorMsg = when (validation) {
                is PhoneNumberAlreadyExists -> resources.getString(R.string.same_as_main_phone_number)
                is EmptyPhoneNumber -> resources.getString(R.string.empty_phone_number)
                is InvalidCharacters -> resources.getString(R.string.invalid_phone_number)
                is WrongFormatPhoneNumber -> resources.getString(R.string.phone_number_error, viewModel.examplePhoneNumber.value)
                is PlusCharacterPhoneNumber -> resources.getString(R.string.plus_character_error)
                else -> resources.getString(R.string.generic_error)
            }
            binding.phoneNumberEditText.error = errorMsg
        }

        // Pressing Done or Enter checks the number at once instead of waiting for the debounce.
        binding.phoneNumberEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                phoneNumber = phoneNumber.copy(phoneNumber = binding.phoneNumberEditText.text.toString())
                viewModel.checkConfirmationEnabled(phoneNumber, customerId)
            }

            // Returning false leaves the event unconsumed, so the keyboard's own handling still
            // runs.
            return@setOnEditorActionListener false
        }

        // Typed numbers are checked only after the text settles, using the fragment's
        // lifecycleScope.
        binding.phoneNumberEditText.doAfterTextChangeDebounced(lifecycleScope) {
            phoneNumber = phoneNumber.copy(phoneNumber = it)
            viewModel.checkConfirmationEnabled(phoneNumber, customerId)
        }
    }

    /**
     * Puts an existing number back into the inputs. Setting the text and checking a chip fire the
     * same listeners as user input, so phoneNumber is rebuilt and revalidated along the way. The
     * chip is checked before the description is written, because the chip listener sets the
     * description field's visibility and may clear the stored description.
     */
    private fun prefillDialogViews() {
        binding.phoneNumberInput.editText?.setText(phoneNumber.phoneNumber)
        if (phoneNumber.ownerCategoryId != CategoryId.invalid()) {
            // indexOfFirst gives -1 if the category is not among the loaded ones, and checking -1
            // leaves no chip checked.
            val index = tags.indexOfFirst { it.categoryId == phoneNumber.ownerCategoryId }
            binding.tagsChipGroup.check(index)
        }
        if (phoneNumber.ownerCategoryDescription.isNotEmpty()) {
            binding.ownerDescriptionInputLayout.editText?.setText(phoneNumber.ownerCategoryDescription)
        }
    }

    /**
     * Stores the categories and adds one checkable chip per category, using the category's
     * position as the chip id so the checked-change listener can map it back.
     */
    private fun generateChips(tags: List<Category>) {
        this.tags = tags
        for (index in tags.indices) {
            (layoutInflater.inflate(R.layout.tag_chip, binding.tagsChipGroup, false) as Chip)
                .apply {
                    id = index
                    text = tags[index].name
                    isCheckable = true
                }
                .also {
                    binding.tagsChipGroup.addView(it)
                }
        }
    }

    companion object {
        const val TAG = "phone_number_dialog"
        const val KEY_CUSTOMER_ID = "customer_id"
        const val KEY_PHONE_NUMBER = "phone_number"
        const val KEY_AT_INDEX = "at_index"

        /**
         * Packs the inputs as arguments so they survive recreation of the dialog. A null number
         * opens an empty form, and the index is handed back unchanged with the confirmed result.
         */
        fun newInstance(
            customerId: LocalCustomerId = LocalCustomerId.invalid(),
            phoneNumber: PhoneNumber? = null,
            atIndex: PhoneNumberIndex = PhoneNumberIndex.INVALID,
        ): DialogFragment {
            // The result is set under TAG in the fragment manager that shows the dialog.
            val fragment = PhoneNumberDialog()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_CUSTOMER_ID, customerId)
                putSerializable(KEY_PHONE_NUMBER, phoneNumber)
                putSerializable(KEY_AT_INDEX, atIndex)
            }

            return fragment
        }
    }
}
