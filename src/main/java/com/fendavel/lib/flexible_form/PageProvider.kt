/*
 * Groups a flat list of questions into ordered pages: getPages collects the distinct page ids,
 * sorts them numerically, gathers each page's questions sorted by position, then wraps each group
 * in a Page. A page id that isn't a number throws NumberFormatException during sorting.
 */
package com.fendavel.lib.flexible_form

import com.fendavel.lib.flexible_form.models.Question
import com.fendavel.lib.flexible_form.models.pages.Page

object PageProvider {

    fun getPages(questions: List<Question>): List<Page> {
        return createPagesList(convertToOrderedJsonPagesArray(questions))
    }

    private fun createPagesList(pageData: List<PageData>): List<Page> {
        return pageData.map(::convertToPage)
    }

    private fun convertToOrderedJsonPagesArray(questions: List<Question>): List<PageData> {
        return questions
            .map(Question::page)
            .distinct()
            .sortedBy { it.toDouble().toInt() }
            .map { pageId ->
                PageData(
                    pageId = pageId,
                    questions = questions
                        .filter { question -> question.page == pageId }
                        .distinct()
                        .sortedWith { questionA, questionB -> questionA.position - questionB.position }
                )
            }
    }

    data class PageData(
        val pageId: String,
        val questions: List<Question>
    )

    private fun convertToPage(
        pageData: PageData,
    ): Page {
        val questions = pageData.questions
        if (questions.isEmpty())
            throw IllegalArgumentException("Questions are not allowed to be empty")
        return Page(
            pageId = pageData.pageId,
            questions = questions
        )
    }
}
