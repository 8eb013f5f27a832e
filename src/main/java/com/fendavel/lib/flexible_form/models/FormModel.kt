/*
 * Derives which pages are shown from the full page list and their completion state. initPages
 * makes this model the data listener of every page, so any page change calls onPageDataChanged,
 * which rebuilds the sequence and then fires the callback. The sequence starts at the first page
 * and follows each completed page's next id until it reaches an incomplete page or finds no next
 * page. existingAnswers reads every page, while surveyAnswersData reads only the visible sequence.
 */
package com.fendavel.lib.flexible_form.models

import com.fendavel.lib.flexible_form.models.pages.Page
import com.fendavel.lib.flexible_form.models.pages.PageDataListener

/**
 * Container of the page sequence.
 * Implements the behaviour for reading all pages and extracting the logic of collecting
 * pages to present them as a sequence based on which pages are completed.
 */
open class FormModel: PageDataListener {

    internal var pages: List<Page> = emptyList()

    var onPageSequenceChangedCallback: (() -> Unit)? = null

    private val currentModelPageSequence: MutableList<Page> = mutableListOf()
    /**
     * Returns a copy, so callers cannot change the stored sequence.
     */
    internal val pageSequence: List<Page>
        get() = currentModelPageSequence.toList()

    /**
     * Maps each questionKey to its machine value, with null turned into ""; if a key repeats, the
     * later page wins.
     */
    val surveyAnswersData: Map<String, String>
        get() {
            return currentModelPageSequence.flatMap { page ->
                page.createReviewItems()
            }.associate { it.questionKey to (it.machineReadable ?: "") }
        }

    fun initPages(pages: List<Page>) {
        this.pages = pages
        this.pages.forEach { it.dataListener = this }
        // Recomputing here fires the callback once even before any answer is given.
        onPageDataChanged()
    }

    /**
     * Null when the page gives no next id or the id matches no page, which ends the walk.
     */
    private fun findNext(page: Page): Page? {
        return page
            .findNextPageId()
            ?.let(this::getPageById)
    }

    override fun onPageDataChanged() {
        recalculatePageList()
        onPageSequenceChangedCallback?.invoke()
    }

    private fun recalculatePageList() {
        val pages = mutableListOf<Page>()

        var nextPage = this.pages.firstOrNull()

        // With pages A, B and C, where A is completed and points to C and C is not completed, the
        // sequence is A, C.
        while (nextPage != null && nextPage.isCompleted) {
            pages.add(nextPage)
            nextPage = findNext(nextPage)
        }

        nextPage?.let(pages::add)

        currentModelPageSequence.clear()
        currentModelPageSequence.addAll(pages)
    }

    /**
     * If ids repeat, the first matching page wins.
     */
    internal fun getPageById(pageId: String): Page? {
        return pages.firstOrNull { page -> page.pageId == pageId }
    }

    internal val existingAnswers: Map<String, Map<String, Answer>>
        get() {
            return pages
                .filter { page -> page.data.isNotEmpty() }
                .associate { page -> page.pageId to page.data }
        }

    internal fun setRecreatedAnswers(savedData: Map<String, Map<String, Answer>>) {
        // Page ids that match no page are ignored.
        savedData.forEach { (pageId, pageAnswers) ->
            getPageById(pageId = pageId)?.setRecreatedAnswers(savedData = pageAnswers)
        }
    }

}
