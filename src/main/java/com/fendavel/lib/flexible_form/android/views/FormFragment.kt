package com.fendavel.lib.flexible_form.android.views

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fendavel.lib.flexible_form.R
import com.fendavel.lib.flexible_form.models.Answer
import com.fendavel.lib.flexible_form.models.FormModel
import com.fendavel.lib.flexible_form.models.pages.Page
import com.rd.PageIndicatorView

/**
 * Pages the form model through a ViewPager. Positions 0 until the sequence size are question
 * pages, and position equal to the sequence size is the review page. Subclasses supply
 * saveSurveyAnswers.
 */
abstract class FormFragment : Fragment(), PageProvider, ReviewFragment.ReviewCallback,
    BackpressHandler {
    private var pager: ViewPager? = null

    private var pageIndicatorView: PageIndicatorView? = null

    private var completeButton: Button? = null
    
    private var pageTitleTextView: TextView? = null

    private var progressBar: View? = null

    private var containerLayout: View? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Survey model that will be passed by sub-classes
     */
    private var formModel: FormModel = FormModel()

    /**
     * Keep track of current page sequence to detect modelChanges
     */
    private val currentPageSequence = mutableListOf<Page>()

    private var firstAccess: Boolean = true

    protected val model: FormModel
        get() = formModel

    /**
     * Determines if back currently pressed will be allowed
     */
    private var backPressHandler: BackpressHandler? = null

    private lateinit var pagerAdapter: SurveyPageAdapter

    /**
     * This flag is used to skip the bottom bar update of one page selection
     * event, when that selection was triggered by [updatePager].
     */
    private var consumePageSelectedEvent = false

    /**
     * @inheritDoc
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.base_form_fragment, container, false)
        pager = root.findViewById(R.id.pager)
        pageIndicatorView = root.findViewById(R.id.pageIndicatorView)
        completeButton = root.findViewById(R.id.button_complete)
        pageTitleTextView = root.findViewById(R.id.page_title_textview)
        containerLayout = root.findViewById(R.id.pager_container_layout)
        progressBar = root.findViewById(R.id.waiting_for_model)
        backPressHandler = PagerBackpressHandler(pager)
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage(context?.getString(R.string.wait_while_loading))
        return root
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * This function will start the display of questions, based on pre-determined param
     *
     * @param model      model used to generate pages
     */
    fun showForm(
        model: FormModel, savedInstanceState: Bundle?
    ) {
        // An empty sequence saves at once and sets up no pager. pagerAdapter then stays
        // uninitialised, so updatePageSequence must not run until showForm is called with pages.
        if (model.pageSequence.isEmpty()) {
            saveSurveyAnswers()
            return
        }
        progressBar?.visibility = View.GONE
        this.formModel = model
        currentPageSequence.clear()
        currentPageSequence.addAll(this.formModel.pageSequence)
        formModel.onPageSequenceChangedCallback = { updatePageSequence() }
        pagerAdapter = SurveyPageAdapter(childFragmentManager)
        pager?.adapter = pagerAdapter
        pageIndicatorView?.setClickListener {
            // Dots past the adapter count are pages beyond the cut-off, so the index is clamped to
            // the last reachable one. With count 3, tapping dot 5 selects 2.
            val index = (pagerAdapter.count - 1).coerceAtMost(it)
            if (pager?.currentItem == index) return@setClickListener
            pager?.setCurrentItem(index)
        }
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageIndicatorView?.selection = position
                // A position equal to the sequence size is the review page.
                if (position < currentPageSequence.size) {
                    changePageTitle(currentPageSequence[position])
                } else changeReviewPageTitleGreen()
                // The title is updated before this check, so only the bottom bar update is
                // skipped.
                if (consumePageSelectedEvent) {
                    consumePageSelectedEvent = false
                    return
                }
                // TODO commentazioni su metodo da capire in dettaglio
                updateBottomBar()
            }
        }
        )
        completeButton?.setOnClickListener {
            // Completion only acts while the review page is showing.
            if (pager?.currentItem != currentPageSequence.size) return@setOnClickListener
            progressDialog?.show()
            saveSurveyAnswers()
        }
        // Binding of model recreated once the fragment is recreated either forced or due to low memory
        savedInstanceState?.also { modelBundle ->
            val existingAnswers = getModelDataAsMap(modelBundle)
            // Restored answers are assigned before updatePageSequence rebuilds the pages.
            formModel.setRecreatedAnswers(existingAnswers)
        }
        updatePageSequence()
        updateBottomBar()
    }


    private fun getModelDataAsMap(savedInstanceState: Bundle): Map<String, Map<String, Answer>> {
        val modelDataBundle: Bundle = savedInstanceState.getBundle(STATE_KEY_MODEL) ?: return mapOf()
        return modelDataBundle.keySet().associateWith {
            val answerBundle: Bundle = modelDataBundle.getBundle(it) ?: return@associateWith mapOf()
            getAnswerDataAsMap(answerBundle)
        }
    }

    private fun getAnswerDataAsMap(pageData: Bundle): Map<String, Answer> {
        return pageData.keySet().associateWith {
            // Assumes every value is an Answer, as written by onSaveInstanceState. Any other type
            // throws ClassCastException.
            pageData[it] as Answer
        }
    }

    protected fun changeReviewPageTitleGreen(){
        val context = activity ?: return
        pageTitleTextView?.text = getString(R.string.review_screen)
        pageTitleTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        containerLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.mysol_green))
    }

    protected open fun changePageTitle(page: Page){
        // Uses the first question's title, so a page with no questions throws.
        pageTitleTextView?.text = page.questions[0].pageTitle
        val colorId = if (page.isCompleted) R.color.mysol_green else R.color.mysol_purple
        containerLayout?.setBackgroundColor(ContextCompat.getColor(requireActivity(), colorId))
    }

    /**
     * This callback is coming from [ReviewFragment] once user click on edit.
     * We should take a user to that edited screen from bottom.
     */
    override fun onEditCustomerScreenAfterReview(pageId: String) = updatePager(pageId)

    /**
     * This function will make pager go to index of page with the given id
     */
    private fun updatePager(pageId: String) {
        // If a pageId occurs more than once, the last occurrence is chosen.
        val position = currentPageSequence.indexOfLast {
            it.pageId == pageId
        }

        if (position != INDEX_NOT_FOUND) {
            // If selection pager below doesn't update the bottom bar
            // we need to deliberately call
            consumePageSelectedEvent = true
            pager?.setCurrentItem(position)
            updateBottomBar()
        }
    }

    internal fun updatePageSequence() {
        currentPageSequence.clear()
        currentPageSequence.addAll(formModel.pageSequence)
        recalculateCutOffPage()
        // One extra indicator dot for the review page.
        pageIndicatorView?.count = currentPageSequence.size + 1
        // Only the first call sets the title here. Later titles come from onPageSelected.
        if (isFirstAccess()) {
            changePageTitle(currentPageSequence[0])
        }
        // With getItemPosition, every page except the current one is rebuilt from the new
        // sequence.
        this.pagerAdapter.notifyDataSetChanged()
        updateBottomBar()
    }

    protected fun updateBottomBar() {
        // A missing pager gives -1, which never equals the size, so the button is hidden.
        completeButton?.isVisible = (pager?.currentItem ?: -1) == currentPageSequence.size
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results reach this fragment, so they are forwarded to attached children that
        // are not being removed.
        childFragmentManager.fragments.filterNotNull().filter {
            !it.isDetached && !it.isRemoving
        }.forEach { child ->
            child.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun recalculateCutOffPage(): Boolean {
        val cutOffRealIndex = currentPageSequence.indexOfFirst {
            !it.isCompleted
        }

        // For all completed pages, we block & hide
        val cutOffPage = if (cutOffRealIndex == -1) currentPageSequence.size + 1 else cutOffRealIndex
        return if (pagerAdapter.cutOffPage != cutOffPage) true.also {
            pagerAdapter.cutOffPage = cutOffPage
        } else false
    }

    private inner class SurveyPageAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        /**
         * Starts at 0, so the count is 1 until the cut-off is recalculated.
         */
        private var cutoffPage: Int = 0

        private var primaryItem: Fragment? = null

        /**
         * This function will tell us that, from this index outward
         * fragment has not been created / traversed yet
         */
        var cutOffPage: Int
            get() = cutoffPage
            set(value) {
                cutoffPage = if (value < 0) Int.MAX_VALUE else value
            }

        /**
         * This method will return a [PageFragment] for the page at this index.
         * Past the end of the page sequence, it returns a [ReviewFragment]
         */
        override fun getItem(i: Int): Fragment {
            return if (i >= currentPageSequence.size) ReviewFragment()
            else currentPageSequence[i].let {
                PageFragment.create(key = it.pageId, questionList = it.questions)
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, inObject: Any) {
            super.setPrimaryItem(container, position, inObject)
            // Records the visible fragment so getItemPosition can keep it.
            primaryItem = inObject as Fragment
        }

        override fun getCount(): Int {
            // When this number matches Current page, we reach the end of survey
            return (cutoffPage + 1).coerceAtMost(currentPageSequence.size + 1)
        }

        /**
         * POSITION_NONE makes the pager destroy and recreate the page on notifyDataSetChanged.
         * Only the primary page survives.
         */
        override fun getItemPosition(objectValue: Any): Int {
            return if (objectValue === primaryItem) {
                POSITION_UNCHANGED
            } else {
                POSITION_NONE
            }
        }
    }

    override fun allowBackPressed(): Boolean {
        // Before onCreateView sets a handler, back is always allowed.
        return backPressHandler?.allowBackPressed() ?: true
    }

    abstract fun saveSurveyAnswers()

    /**
     * Stores one nested Bundle per model key, with each answer under its own key. bundleOf throws
     * for value types a Bundle cannot hold.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val existingAnswers = formModel.existingAnswers
        val dataBundle = Bundle()
        existingAnswers.forEach {
            val dataMap = it.value
            val answerBundle = bundleOf(
                *dataMap.entries.map { entry ->
                    entry.key to entry.value
                }.toTypedArray()
            )
            dataBundle.putBundle(it.key, answerBundle)
        }
        outState.putBundle(STATE_KEY_MODEL, dataBundle)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback so model changes no longer call updatePageSequence on this destroyed
        // fragment.
        formModel.onPageSequenceChangedCallback = null
    }

    override fun onGetCustomerModel(): FormModel = formModel

    override fun getPage(pageId: String): Page = formModel.getPageById(pageId)!!

    /**
     * This method will give us a flag to mark whether the page accessed is first page or not
     */
    private fun isFirstAccess(): Boolean {
        return if (firstAccess) {
            firstAccess = false
            true
        } else {
            false
        }
    }

    companion object {
        private const val INDEX_NOT_FOUND = -1

        private const val STATE_KEY_MODEL = "model"
    }
}
