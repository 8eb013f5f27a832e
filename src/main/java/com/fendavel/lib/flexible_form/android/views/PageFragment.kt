/*
 * Renders one form page as a vertical list of question widgets and writes each user change back
 * into the Page that the parent fragment's PageProvider returns for this fragment's page id. The
 * page id and questions come from the arguments set by create, and the provider is resolved in
 * onAttach, so page lookups work only after attach. Widgets are built the first time the fragment
 * becomes visible through setUserVisibleHint, and on every later view recreation they are built
 * straight away in onCreateView. Each answer change calls onDataChanged, which recolors the
 * activity's pager container according to whether the page is completed.
 */
package com.fendavel.lib.flexible_form.android.views

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.fendavel.lib.flexible_form.R
import com.fendavel.lib.flexible_form.android.views.customviews.CustomAutoCompleteTextView
import com.fendavel.lib.flexible_form.models.Answer
import com.fendavel.lib.flexible_form.models.CheckboxGroupAnswer
import com.fendavel.lib.flexible_form.models.Option
import com.fendavel.lib.flexible_form.models.Question
import com.fendavel.lib.flexible_form.models.pages.Page
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fragment representing a Page
 */
class PageFragment : Fragment() {

    /**
     * Set in onCreateView from the arguments, falling back to an empty string when the argument is
     * absent.
     */
    private lateinit var pageId: String
    private lateinit var questions: List<Question>

    private lateinit var pageProvider: PageProvider
    /**
     * Looked up again on every access, so callbacks see the provider's current page; when it is
     * null, nothing is built and dialog selections save nothing.
     */
    private val page get() = pageProvider.getPage(pageId)

    /**
     * Round-trips through saved state under KEY_SCAN_INTENT_REQ_CODE; it is written only when
     * non-null.
     */
    private var lastIntentRequestCode: Int? = null
    /**
     * Stays true until the fragment is first shown to the user, and decides whether onCreateView
     * builds the widgets or leaves that to setUserVisibleHint.
     */
    private var isVisibleFirstTime = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with ClassCastException when the parent fragment does not implement
        // PageProvider, so later page lookups never need a provider check.
        pageProvider = parentFragment as? PageProvider ?: throw ClassCastException(
            "Parent fragment must implement PageFragmentCallback"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        // The key check matters because getInt returns 0 for a missing key, which would be
        // indistinguishable from a stored request code of 0.
        if (!savedInstanceState.containsKey(KEY_SCAN_INTENT_REQ_CODE)) {
            return
        }

        lastIntentRequestCode = savedInstanceState.getInt(KEY_SCAN_INTENT_REQ_CODE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lastIntentRequestCode?.let {
            outState.putInt(KEY_SCAN_INTENT_REQ_CODE, lastIntentRequestCode!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        pageId = arguments?.getString(ARG_KEY) ?: ""

        // Entries that are not Question are dropped, and a missing argument yields an empty list,
        // so the page then shows no widgets.
        this.questions = (arguments?.getSerializable(ARG_QUESTIONS) as? ArrayList<*>)
            ?.mapNotNull { it as? Question }
            .orEmpty()

        val rootView = inflater.inflate(R.layout.page_fragment, container, false)!!
        // On the first creation the view stays empty until the fragment becomes visible; after
        // that, a recreated view is filled immediately.
        if (!isVisibleFirstTime) {
            inflateView(rootView as ViewGroup)
        }
        // Sets the host activity's window to resize for the soft keyboard, so the keyboard does
        // not cover the inputs.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return rootView
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on every visibility change, in both directions, so a keyboard opened on one page
        // does not carry over to the next.
        view?.hideSoftKeyboard()
        if (isVisibleToUser) {
            if (isVisibleFirstTime) {
                isVisibleFirstTime = false
                // If the hint arrives before the view exists, the flag is still cleared here, and
                // onCreateView then fills the new view because the flag is false.
                view?.let { inflateView(it as ViewGroup) }
            }
        }
    }

    /**
     * For each question it appends a top spacer, the title, the widget and a bottom spacer, plus a
     * separator after every question except the last, so three questions give two separators.
     */
    private fun inflateView(rootView: ViewGroup) {
        val safePage = this.page ?: return
        for ((index, question) in questions.withIndex()) {
            val containerLayout = rootView.findViewById<ViewGroup>(R.id.container_layout)

            containerLayout.addTopMargin()
            containerLayout.addQuestionTitle(question)
            addQuestionView(question, safePage, rootView)
            containerLayout.addBottomMargin()
            if (index != questions.lastIndex) {
                containerLayout.addBottomSeparator()
            }
        }
    }

    private fun ViewGroup.addTopMargin() {
        val marginHeight = resources.getDimension(R.dimen.standard_margin).toInt()
        val color = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        addEmptySpace(marginHeight, color)
    }

    private fun ViewGroup.addBottomMargin() {
        val marginHeight = resources.getDimension(R.dimen.standard_margin).toInt()
        val color = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        addEmptySpace(marginHeight, color)
    }

    /**
     * The separator is a grey strip of minimal_margin height, built from the same spacer helper as
     * the transparent margins.
     */
    private fun ViewGroup.addBottomSeparator() {
        val marginHeight = resources.getDimension(R.dimen.minimal_margin).toInt()
        val color = ContextCompat.getColor(requireContext(), R.color.grey_3)
        addEmptySpace(marginHeight, color)
    }

    private fun ViewGroup.addQuestionTitle(question: Question) {
        TextView(this@PageFragment.context).apply {
            text = question.title
            setTextColor(ContextCompat.getColor(this.context, R.color.grey_text))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .withMargins(this.context)

            // Required questions get an orange dot drawn before the title text.
            if (question.isRequired) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_dot, 0, 0, 0)
                compoundDrawablePadding = resources.getDimension(R.dimen.small_margin).toInt()
            }
        }.let { addView(it) }
    }

    /**
     * A full-width plain View with a fixed pixel height, colored to act as either a margin or a
     * divider line.
     */
    private fun ViewGroup.addEmptySpace(marginPx: Int, color: Int) {
        val view = View(this@PageFragment.context)
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, marginPx)
        view.setBackgroundColor(color)
        addView(view)
    }

    /**
     * Copies width and height into LinearLayoutCompat params with standard_margin on the left and
     * right and no vertical margin; the sizes come from the fragment's resources.
     */
    private fun ViewGroup.LayoutParams.withMargins(
        context: Context
    ): LinearLayoutCompat.LayoutParams {
        val horizontalMargin = resources.getDimension(R.dimen.standard_margin).toInt()

        val params = LinearLayoutCompat.LayoutParams(width, height)
        params.setMargins(
            horizontalMargin,
            0,
            horizontalMargin,
            0
        )
        return params
    }

    private fun addQuestionView(question: Question, page: Page, rootView: ViewGroup) {
        val containerLayout = rootView.findViewById<ViewGroup>(R.id.container_layout)
        // The format is lowercased with the default locale before matching, and an unrecognized
        // format throws, which stops building the page; both checkbox-group formats share one
        // builder.
        val view = when (question.format.lowercase(Locale.getDefault())) {
            Question.WidgetFormat.INPUT -> input(question, page)
            Question.WidgetFormat.TEXT -> TextView(context).fromQuestion(question)
            Question.WidgetFormat.DROPDOWN -> dropDown(question, question.options, page)
            Question.WidgetFormat.RADIO_GROUP -> radioGroup(question, page, containerLayout)
            Question.WidgetFormat.CHECKBOX_GROUP -> multipleCheckbox(question, page)
            Question.WidgetFormat.MANDATORY_CHECKBOX_GROUP -> multipleCheckbox(question, page)
            Question.WidgetFormat.CHECKBOX -> checkBox(question, page)
            Question.WidgetFormat.AUTOCOMPLETE -> autoComplete(question, page)
            Question.WidgetFormat.DATE -> date(question, page)
            Question.WidgetFormat.TIME -> time(question, page)
            else -> throw IllegalStateException("Invalid survey configuration Wrong Format for question: ${question.title} format is ${question.format}")
        }
        containerLayout.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .withMargins(requireContext())
        )
    }

    private fun multipleCheckbox(question: Question, page: Page): LinearLayoutCompat {
        // A mutable copy of the saved (value, title) pairs, shared by every checkbox in the group;
        // each click rewrites the whole answer from this list.
        val pairs = (page.getAnswer(question) as? CheckboxGroupAnswer)?.values?.toMutableList()
            ?: mutableListOf()
        val parentLayout = LinearLayoutCompat(requireContext())
        parentLayout.orientation = LinearLayoutCompat.VERTICAL
        parentLayout.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

        // map is used only for its side effects; each option gets a transparent spacer above its
        // checkbox.
        question.options.map { option ->
            val checkBox = CheckBox(context).apply {
                text = option.title
                // Checked state is restored by comparing each saved pair's value against the
                // option's value.
                isChecked = pairs.any { it.first == option.value }
                setOnClickListener {
                    val pairCheckBox = option.value to option.title
                    if (it is CheckBox) {
                        // Removal uses Pair equality, so both the value and the title must match
                        // the stored pair.
                        if (it.isChecked) pairs.add(pairCheckBox)
                        else pairs.remove(pairCheckBox)
                        page.saveAnswer(question, CheckboxGroupAnswer(pairs.toList()))
                        onDataChanged()
                    }
                }
            }
            parentLayout.addTopMargin()
            parentLayout.addView(checkBox)
        }

        return parentLayout
    }

    private fun input(question: Question, page: Page): TextInputLayout {
        val inputLayout = TextInputLayout(
            requireContext(),
            null,
            R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox
        ).fromQuestion(question, page) { onDataChanged() }

        // An empty saved value is treated as no answer, and the field is left unfilled.
        val savedValue = getSavedValue(page, question.key)
        if (savedValue.isNotEmpty()) inputLayout.editText?.setText(savedValue)
        return inputLayout
    }

    private fun dropDown(
        question: Question,
        options: List<Option>,
        page: Page
    ): OtherSpinnerView {
        val spinnerView = OtherSpinnerView(requireContext())

        // The listener resolves the page when the change happens rather than reusing the page
        // parameter.
        spinnerView.setDataChangedListener { questionChanged, answer ->
            this@PageFragment.page?.let { page ->
                page.saveAnswer(questionChanged, answer)
                onDataChanged()
            }
        }

        spinnerView.fillSpinnerWithQuestion(question)
        // Prefers the answer's machine-readable value unless it is null or blank, then falls back
        // to getSavedReturnValue, and finally to an empty string.
        val spinnerAnswer = page.getAnswer(question)?.machineReadableValue.takeUnless { it.isNullOrBlank() }
            ?: getSavedReturnValue(page, question.key).orEmpty()

        if (spinnerAnswer.isNotEmpty()) {
            // A value that matches no option is treated as free text: with options Red, Green and
            // Other, a saved value of Blue selects Other at index 2 and puts Blue in its text
            // field; without an Other option, nothing is selected.
            val questionIndex = options.indexOfFirst { it.value == spinnerAnswer }
            if (questionIndex != -1) {
                spinnerView.spinner.setSelection(questionIndex)
            } else {
                val otherIndex = options.indexOfFirst { it.isOther }
                if (otherIndex != -1) {
                    spinnerView.spinner.setSelection(otherIndex)
                    spinnerView.otherEditText.setText(spinnerAnswer)
                }
            }
        }

        return spinnerView
    }

    /**
     * Tapping the group's text view opens the selection dialog instead of choosing inline.
     */
    private fun radioGroup(question: Question, page: Page, containerLayout: ViewGroup): View =
        RadioGroup(context).fromQuestion(
            question = question,
            page = page,
            onCheckedChanged = { onDataChanged() },
            onTextViewClicked = { showRadioGroupDialog(question) },
            container = containerLayout,
        )

    private fun checkBox(question: Question, page: Page): CheckBox {
        return CheckBox(context).fromQuestion(question, page) { onDataChanged() }
    }

    private fun date(question: Question, page: Page): TextView {
        val textView = TextView(requireContext())
        return textView.dateTimeFromQuestion(
            question, page, resources,
        ) { _ ->
            val maxDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, get(Calendar.YEAR) - 20)
            }.timeInMillis
            val picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(maxDate)
                .setTitleText(question.title)
                .build()

            picker.addOnPositiveButtonClickListener {
                picker.selection?.let { selection ->
                    val date = Date(selection)
                    // Stores the ISO string as the machine value and a localized medium date as
                    // display text, then switches the field from placeholder styling to normal
                    // text.
                    val formatText = DateFormat.getMediumDateFormat(textView.context).format(date)
                    val formatValue = date.toIsoString()
                    page.saveAnswer(question, Answer(formatValue, formatText))
                    textView.text = formatText
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
                    textView.typeface = Typeface.DEFAULT
                    onDataChanged()
                }
            }

            picker.show(parentFragmentManager, "datePicker")
        }
    }
    private fun time(question: Question, page: Page): TextView {
        val textView = TextView(requireContext())
        return textView.dateTimeFromQuestion(
            question, page, resources,
            click = { textView ->
                TimePickerDialog(
                    textView.context,
                    R.style.TimeDateDialogTheme,
                    { _, hour, minute ->
                        val hourString = if (hour < 10) "0$hour" else hour.toString()
                        val minuteString = if (minute < 10) "0$minute" else minute.toString()
                        val time = "$hourString:$minuteString"
                        page.saveAnswer(question, Answer(time, time))
                        // The widget is found by an id equal to question.position; if none is
                        // found, only the display is skipped and the answer is still saved.
                        this.view?.let { rootView ->
                            val questionView = rootView.findViewById<View>(question.position)
                            if (questionView != null) {
                                updateQuestionWithButton(time, questionView)
                            }
                        }
                        onDataChanged()
                    },
                    0,
                    0,
                    true
                ).show()
            })
    }

    private fun autoComplete(question: Question, page: Page): CustomAutoCompleteTextView {
        return CustomAutoCompleteTextView(context).fromQuestion(question, page) {
            onDataChanged()
        }
    }

    private fun onDataChanged() {
        // Does nothing when the activity, its pager_container_layout or the page is missing;
        // otherwise it paints green for a completed page and purple for an incomplete one.
        val layout = activity?.findViewById<LinearLayout>(R.id.pager_container_layout) ?: return
        page?.let {
            if (it.isCompleted) layout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.mysol_green))
            else layout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.mysol_purple))
        }
    }

    private fun showRadioGroupDialog(radioGroupQuestion: Question) {
        // Uses let rather than ?.let, so a missing answer still searches; with no matching value
        // the index passed to the dialog is -1.
        val selectedOptionIndex = page?.getAnswer(radioGroupQuestion)?.machineReadableValue.let { returnValue ->
            radioGroupQuestion.options.indexOfFirst { it.value == returnValue }
        }

        val dialog = RadioGroupDialog.create(
            radioGroupQuestion.title,
            radioGroupQuestion,
            selectedOptionIndex,
        )
        dialog.setOnSelectionListener { optionTitle, question ->
            if (question.format == Question.WidgetFormat.RADIO_GROUP && question.options.size >= 2) {
                val rootView = this.view
                if (rootView != null) {
                    val questionView = rootView.findViewById<View>(question.position)
                    if (questionView != null) {
                        updateQuestionWithButton(optionTitle, questionView)
                    }
                }
            }
            // The option is found by title, using the first match; if no title matches, an empty
            // value and an empty title are saved.
            val answerOption = question.options.find { it.title == optionTitle }
            page?.saveAnswer(question, Answer(answerOption?.value.orEmpty(), answerOption?.title.orEmpty()))
            onDataChanged()
        }

        // Shown through the parent fragment's own parent fragment manager; requireParentFragment
        // throws when there is no parent fragment.
        dialog.show(requireParentFragment().parentFragmentManager, "RadioGroupDialog")
    }

    private fun getSavedValue(page: Page, questionKey: String): String {
        // Reads the raw page data map by key and returns an empty string when the key is absent or
        // has no machine-readable value.
        return page.data[questionKey]?.machineReadableValue.orEmpty()
    }

    companion object {
        private const val ARG_KEY = "ARG_KEY"
        private const val ARG_QUESTIONS = "ARG_QUESTIONS"
        private const val KEY_SCAN_INTENT_REQ_CODE = "KEY_SCAN_INTENT_REQ_CODE"

        /**
         * Returns a new instance of this fragment for the given page key and questions.
         */
        fun create(key: String, questionList: List<Question>): PageFragment {
            // The list is copied into an ArrayList for putSerializable, and its elements are
            // serialized along with it whenever the arguments are persisted.
            val fragment = PageFragment()
            val args = Bundle().apply {
                putString(ARG_KEY, key)
                putSerializable(ARG_QUESTIONS, ArrayList(questionList))
            }
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * Hides the soft keyboard attached to this view's window.
 */
fun View.hideSoftKeyboard() {
    // The safe cast makes this a no-op when the input method service is unavailable.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}
