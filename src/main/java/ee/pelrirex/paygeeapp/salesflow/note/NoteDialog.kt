/*
 * Shows a full-screen dialog for editing the note of one sales case, using the case id stored in
 * its arguments. Once the view exists it observes the view model's comment and asks it to load the
 * note for that case. When the view is destroyed it passes the edited text back to be saved. The
 * save button only dismisses the dialog, so saving happens in onDestroyView, before the binding is
 * cleared.
 */
package ee.pelrirex.paygeeapp.salesflow.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.databinding.NoteDialogBinding
import ee.pelrirex.paygeeapp.util.salesCaseIdExtra
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoteDialog : DialogFragment() {

    private var _binding: NoteDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModel<NoteViewModel>()

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = NoteDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted value replaces whatever is in the edit text.
        viewModel.comment.observe(viewLifecycleOwner, Observer { binding.noteEditText.setText(it) })
        viewModel.presentComment(salesCaseId)
    }

    override fun onResume() {
        super.onResume()
        presentDialog()
    }

    override fun onDestroyView() {
        // Must run before _binding is set to null, because saveComment reads the edit text through
        // binding.
        saveComment()
        super.onDestroyView()
        _binding = null
    }
    //endregion

    //region Presentation
    private fun presentDialog() {
        // Runs on every resume, so the layout, input mode and click listener are applied again
        // each time.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        binding.saveButton.setOnClickListener { dismiss() }
    }
    //endregion

    //region Actions
    private fun saveComment() {
        val comment = binding.noteEditText.text.toString()
        viewModel.saveComment(salesCaseId, comment)
    }
    //endregion

    //region Utils
    private val salesCaseId get() = arguments?.salesCaseIdExtra ?: LocalSalesCaseId.invalid()
    //endregion

    companion object {

        const val TAG = "Note Dialog"

        // Putting the id in arguments lets the fragment find it again after it is recreated.
        fun newInstance(salesCaseId: LocalSalesCaseId) =
            NoteDialog().apply {
                arguments = Bundle().apply {
                    salesCaseIdExtra = salesCaseId
                }
            }
    }
}
