/*
 * Parses survey questions JSON into pages and loads them into the form model once, at
 * construction.
 */
package ee.pelrirex.paygeeapp.survey

import com.fendavel.lib.flexible_form.PageProvider
import com.fendavel.lib.flexible_form.entities.QuestionsParser
import com.fendavel.lib.flexible_form.models.FormModel

class SurveyModel(questionsJson: String) : FormModel() {
    init {
        initPages(PageProvider.getPages(QuestionsParser.parseQuestions(questionsJson)))
    }
}
