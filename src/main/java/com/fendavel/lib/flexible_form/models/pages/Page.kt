package com.fendavel.lib.flexible_form.models.pages

import com.fendavel.lib.flexible_form.models.Answer
import com.fendavel.lib.flexible_form.models.CheckboxGroupAnswer
import com.fendavel.lib.flexible_form.models.Question
import java.util.Locale

class Page(
    internal val pageId: String,
    internal val questions: List<Question> = ArrayList()
) {

    /**
     * Must be set before saving, removing or restoring answers, or those calls throw.
     */
    internal lateinit var dataListener: PageDataListener

    private val internalData: MutableMap<String, Answer> = mutableMapOf()
    /**
     * A fresh copy on every read, so callers cannot change the stored answers.
     */
    internal val data: Map<String, Answer>
        get() = internalData.toMap()

    internal fun getAnswer(question: Question): Answer? {
        return data[question.key]
    }

    // The page is considered "completed" if all of the questions it contains with the isRequired flag set to True have answers.
    internal val isCompleted: Boolean get() {

        questions.filter { it.isRequired }.forEach {

            val answerForRequiredQuestion = getAnswer(it)
                ?: // This required question was not answered, so the page can't be completed yet.
                return false

            val questionFormatLowerCase = it.format.lowercase(Locale.getDefault())

            if (questionFormatLowerCase == Question.WidgetFormat.CHECKBOX_GROUP) {
                // Make sure at least one of the checkbox group questions has been answered
                if ((answerForRequiredQuestion as CheckboxGroupAnswer).values.isEmpty()) {
                    return false
                }
            }

            if (questionFormatLowerCase == Question.WidgetFormat.MANDATORY_CHECKBOX_GROUP) {
                // Make sure all options of the mandatory checkbox group have been checked
                if ((answerForRequiredQuestion as CheckboxGroupAnswer).values.size != it.options.size) {
                    return false
                }
            }

            // A checkbox answer that passed the checks above can still fail here if its
            // machine-readable value is empty.
            if (answerForRequiredQuestion.machineReadableValue.isEmpty()) {
                return false
            }
        }
        return true
    }

    internal fun saveAnswer(question: Question, answer: Answer) {

        val existingAnswerData = internalData[question.key]

        // Relies on Answer equality, so re-saving an equal answer does not notify the listener.
        if (answer == existingAnswerData) {
            //No changes, nothing to do
            return
        }

        internalData[question.key] = answer
        dataListener.onPageDataChanged()

    }

    internal fun removeAnswer(question: Question) {

        if (!data.containsKey(question.key)) {
            //No changes, nothing to do
            return
        }

        internalData.remove(question.key)
        dataListener.onPageDataChanged()
    }

    // Only the first question of the page decides which page comes next.
    internal fun findNextPageId(): String? {

        // Returns during the first pass, so only the first question counts. A page with no
        // questions yields null.
        for (question in questions) {

            val chosenAnswer = getAnswer(
                question
            )

            for (option in question.options) {
                // Any non-empty answer leads to the first option's page, whatever its value.
                if (question.format == Question.WidgetFormat.DATE
                    || question.format == Question.WidgetFormat.INPUT
                ) {
                    if (!chosenAnswer?.machineReadableValue.isNullOrEmpty()) {
                        return option.pageId
                    }
                    continue
                } else if (question.format == Question.WidgetFormat.CHECKBOX_GROUP
                    || question.format == Question.WidgetFormat.MANDATORY_CHECKBOX_GROUP
                ) {
                    if (chosenAnswer == null || (chosenAnswer as CheckboxGroupAnswer).values.isEmpty()) {
                        continue
                    }
                    // Any non-empty selection leads to the first option's page, whichever boxes
                    // are checked.
                    return option.pageId
                }
                // If no option value matches the answer, the result is null.
                if (option.value == chosenAnswer?.machineReadableValue) return option.pageId
            }
            return null
        }

        return null
    }

    internal fun createReviewItems(): List<ReviewItem> {
        // Unanswered questions are left out, and the order follows the questions.
        return questions
            .map { question -> question to getAnswer(question) }
            .mapNotNull { (question, answer) -> answer?.let { question to answer } }
            .map { (question, answer) ->
                ReviewItem(
                    question.title,
                    question.key,
                    answer.machineReadableValue,
                    pageId,
                    answer.humanReadableValue
                )
            }
    }

    internal fun setRecreatedAnswers(savedData: Map<String, Answer>) {

        // Skips the listener call when the restored answers equal the current ones.
        if (internalData == savedData) {
            // Saved data is the same, nothing to do.
            return
        }

        internalData.clear()
        internalData.putAll(savedData)
        dataListener.onPageDataChanged()
    }

}
