package ee.pelrirex.paygeeapp.locationarea

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.LocationAreaActivityBinding
import ee.pelrirex.paygeeapp.util.activateModalInAnimation
import ee.pelrirex.paygeeapp.util.activateModalOutAnimation
import ee.pelrirex.paygeeapp.util.afterTextChanged
import ee.pelrirex.paygeeapp.util.getLocalCustomerIdExtra
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.hideKeyboard
import ee.pelrirex.paygeeapp.util.requestOrientation
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.content.Context
import android.content.Intent
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.util.putLocalCustomerIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra

/**
 * Modal location activity
 */
class LocationAreaActivity : BaseActivity() {

    private lateinit var binding: LocationAreaActivityBinding

    var areas: List<String> = emptyList()

    /**
     * The customer and sales case ids are read from the launching intent when the view model is
     * first created.
     */
    private val viewModel: LocationAreaViewModel by viewModel {
        parametersOf(
            intent.getLocalCustomerIdExtra(),
            intent.getSalesCaseIdExtra()
        )
    }

    /**
     * Setup observers and layout elements.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocationAreaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activateModalInAnimation()
        setupActionBar(binding.fendavelToolbar.fendavelToolbar, getString(R.string.insert_address), R.drawable.ic_close)
        requestOrientation()

        // Stays disabled until parent areas arrive; resetSpinner enables it only for a non-empty
        // list.
        binding.parentAreaSpinner.isEnabled = false

        viewModel.init()

        viewModel.loadingLiveData.observe(this) { loading ->
            binding.searchImageView.visibility = if (loading) View.GONE else View.VISIBLE
            binding.locationProgressBar.visibility = if (loading) View.VISIBLE else View.GONE

            if (!loading) {
                setupSpinnerContent()
                observeLocationArea()
                // Posted so focus is requested after the views are laid out with their new
                // content.
                binding.areaNameView.post {
                    setFocus()
                }
            }
        }

        viewModel.finishActivityLiveData.observe(this) { finish ->
            if (finish) {
                // The modal exit animation is applied after finish so it replaces the default
                // close transition.
                finish()
                activateModalOutAnimation()
            }
        }

        viewModel.isLocationCompleteLiveData.observe(this) {
            // Re-runs onPrepareOptionsMenu so continue follows the completeness state.
            invalidateOptionsMenu()
        }

        binding.addressEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setAddress(s.toString())
            }

        })

        binding.directionsEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setDirections(s.toString())
            }

        })

        binding.addressEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Completeness is rechecked when the user leaves the field, not on every
                // keystroke.
                viewModel.checkLocationCompleted()
            }
        }

        binding.directionsEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.checkLocationCompleted()
            }
        }

        binding.directionsEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                binding.directionsEditText.context.hideKeyboard(binding.directionsEditText)
            }
            // Always consumes the action, so Done or Enter never moves focus or submits past this
            // field.
            return@setOnEditorActionListener true
        }
    }

    /**
     * Go back when home button clicked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Same ordering as on finish: the out-animation follows closing the activity.
        super.onBackPressed()
        activateModalOutAnimation()
    }

    /**
     * Set continue menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_continue_button, menu)
        menu.findItem(R.id.continue_menu_item)?.setOnMenuItemClickListener {
            saveLocation()
            true
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Show/hide 'continue' menu item based on location form completed state.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A null value before the first check counts as incomplete, so continue stays hidden.
        val isLocationComplete = viewModel.isLocationCompleteLiveData.value ?: false
        menu.findItem(R.id.continue_menu_item)?.apply {
            isEnabled = isLocationComplete
            isVisible = isLocationComplete
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Populate address and directions edittexts with corresponding data.
     * Also set focus to editText based on what data was populated.
     */
    private fun observeLocationArea() {
        viewModel.locationAreaLiveData.observe(this) { area ->
            area?.let {
                // Setting the same text again would fire afterTextChanged and could reset the
                // location, so the text is only replaced when it differs.
                if (it.areaName != binding.areaNameView.text.toString()) {
                    binding.areaNameView.setText(it.areaName)
                    // setText on an autocomplete view filters and opens its suggestions, so they
                    // are closed straight away.
                    binding.areaNameView.dismissDropDown() // Prevent the list suggestions from showing up after resetting the text
                    viewModel.setAreaName(it.areaName)
                }
            }
            setFocus()
        }

        viewModel.addressLiveData.observe(this) { address ->
            binding.addressEditText.setText(address)
        }

        viewModel.directionsLiveData.observe(this) { directions ->
            binding.directionsEditText.setText(directions)
        }
    }

    /**
     * Checks if any of the location fields have content.
     * If there is a field without content,
     * the cursor focus is put on that field for the user.
     * If no location area is set, the name field is selected for the user.
     */
    private fun setFocus() {
        when {
            viewModel.locationAreaLiveData.value != null -> {
                if (viewModel.addressLiveData.value.isNullOrEmpty()) {
                    binding.addressEditText.requestFocus()
                } else if (viewModel.directionsLiveData.value.isNullOrEmpty()) {
                    binding.directionsEditText.requestFocus()
                }
            }
            else -> {
                binding.areaNameView.requestFocus()
                binding.areaNameView.context.showKeyboard(binding.areaNameView)
            }
        }
    }

    /**
     * Observe parent area names and
     * set their content to the dropdown element
     * accordingly.
     */
    private fun setupSpinnerContent() {
        viewModel.areaNameLiveData.observe(this) { areaNames ->
            resetAutoCompleteAdapter(areaNames)
        }
        viewModel.parentAreasLiveData.observe(this) { parentAreas ->
            resetSpinner(parentAreas)
        }
    }

    private fun saveLocation() {
        viewModel.saveLocationAndClose()
    }

    /**
     * Maps areas names to the dropdown and
     * sets the field selection behaviour.
     */
    private fun resetAutoCompleteAdapter(areaNames: List<String>) {
        val areaNameSpinnerAdapter =
            ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, areaNames)

        binding.areaNameView.apply {
            // The first area name, if any, is shown as an example in the hint. An empty list
            // leaves the hint unchanged.
            areaNames.firstOrNull()?.let {
                hint = getString(R.string.hint_area_name, it)
            }
            setAdapter(areaNameSpinnerAdapter)

            onItemClickListener = AdapterView.OnItemClickListener { parent, _, pos, _ ->
                val areaName = parent.getItemAtPosition(pos) as String
                viewModel.setAreaName(areaName)
            }

            // Typing a name that differs from the selected area's name clears the location, so a
            // stale area is not kept with a new name.
            afterTextChanged {
                if (it != viewModel.locationAreaLiveData.value?.areaName) {
                    viewModel.resetLocation()
                }
            }
        }
    }

    /**
     * Maps parent area names to the spinner dropdown and
     * handles required spinner behaviour based on where location was before calling the location
     * area activity.
     */
    private fun resetSpinner(parentAreas: List<LocationArea>) {
        val items = mutableListOf<String>()
        items.addAll(parentAreas.map { it.parentArea })
        // The stored list keeps the prompt at index 0 when there is more than one area, so this
        // early return only fires when the new names equal the stored list exactly.
        if (items == areas) return

        binding.parentAreaSpinner.isEnabled = items.isNotEmpty()

        val caughtFirst = updateLocationAreaList(items)

        binding.parentAreaSpinner.apply {
            adapter = ArrayAdapter(
                context,
                android.R.layout.simple_dropdown_item_1line,
                areas
            )

            val currVal = viewModel.locationAreaLiveData.value
            // With several areas and none chosen yet, the dropdown is opened immediately and the
            // keyboard hidden so it does not cover the list.
            if (caughtFirst && currVal == null) {
                this@LocationAreaActivity.hideKeyboard(this)
                performClick()
            } else {
                setSelection(areas.indexOf(currVal?.parentArea), false)
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Tracks whether the spinner's first selection callback has arrived. With the
                // prompt present, that callback comes from setting the adapter or selection, not
                // from the user, so it is swallowed.
                private var caughtFirstSelection: Boolean = false

                /**
                 * Handle selection manually.
                 * Don't call resetLocationArea or setLocationArea every time selection happens.
                 * Selection is also called, when activity is being populated.
                 * First value of the spinner is a hint, don't reset on that.
                 */
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Without the prompt (zero or one area), there is nothing to swallow, and
                    // every callback, including the first, selects an area.
                    if (caughtFirst && !caughtFirstSelection) {
                        caughtFirstSelection = true
                    } else if (caughtFirst && position == 0) {
                        viewModel.resetLocationArea()
                    } else {
                        // first throws if no parent area has this name; positions past the prompt
                        // map back to parentAreas by name, not by index.
                        val area = parentAreas.first { areas[position] == it.parentArea }
                        viewModel.setLocationArea(area)
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Additional 'please select' phrase needs to added to the top of the list,
     * when more than one area is available for selection.
     * For showing up, when dropdown is clicked and then clicked again.
     * @return captured if list was added additional value to its start.
     */
    private fun updateLocationAreaList(newAreas: MutableList<String>): Boolean {
        val caughtFirst = newAreas.size > 1
        if (caughtFirst) newAreas.add(0, getString(R.string.district_prompt))
        areas = newAreas
        return caughtFirst
    }
}

fun Context.launchLocationAreaActivity(customerId: LocalCustomerId, salesCaseId: LocalSalesCaseId) {
    Intent(this, LocationAreaActivity::class.java).apply {
        putLocalCustomerIdExtra(customerId)
        putSalesCaseIdExtra(salesCaseId)
        // Both ids are attached before startActivity, so the launched screen always receives them.
        startActivity(this)
    }
}
