/*
 * Robolectric tests that drive the flexible form fragment through a two-page survey parsed from
 * JSON. Before each test a bare FragmentActivity hosts a SurveyForm, which shows a JsonFormModel
 * and exposes its ViewPager. The tests type and select answers in the pager's views, then check
 * page completeness, the validation error, how many pages the pager offers and the answer map
 * saved from the review. After each UI change the main looper is idled so that posted pager and
 * adapter work has run before any assertion.
 */
package com.fendavel.lib.flexible_form

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.fendavel.lib.flexible_form.android.views.FormFragment
import com.fendavel.lib.flexible_form.entities.QuestionsParser
import com.fendavel.lib.flexible_form.models.FormModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormFragmentTest {

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Material text input layouts need a MaterialComponents theme, and it has to be set
            // before super.onCreate so the fragment's views are inflated with it.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** The app's survey screens build their form model in the same way. */
    class JsonFormModel(json: String) : FormModel() {
        init {
            // Questions are parsed into pages in the constructor, so the model is ready by the
            // time showForm receives it.
            initPages(PageProvider.getPages(QuestionsParser.parseQuestions(json)))
        }
    }

    class SurveyForm : FormFragment() {
        var saved: Map<String, String>? = null
        /**
         * Keeps the answers in a field, so a test can see exactly what the complete button asks to
         * be saved.
         */
        override fun saveSurveyAnswers() {
            saved = model.surveyAnswersData
        }
    }

    /**
     * Question 1 is a required input on page 1 with a validation regex and an error text. Question
     * 2 is a required radio group on page 2. Every option points to the next page id, so answering
     * page 1 leads to page 2, and page 2 leads on. The ${'$'} writes a literal dollar sign inside
     * the raw string.
     */
    private val json = """{"questions": [
        {"id": 1, "key": "name", "title": "Name", "page": "1", "position": 1, "format": "input",
         "page_title": "Customer", "required": true, "validation_regex": "^[a-z ]+${'$'}",
         "error_message": "Letters only", "options": [{"title": "", "page_id": "2", "return_value": ""}]},
        {"id": 2, "key": "owns_phone", "title": "Owns a phone?", "page": "2", "position": 1,
         "format": "radio_group", "page_title": "Phone", "required": true, "options": [
           {"title": "Yes", "page_id": "3", "return_value": "yes"},
           {"title": "No", "page_id": "3", "return_value": "no"}]}
    ]}"""

    private lateinit var form: SurveyForm
    private lateinit var model: FormModel
    private lateinit var pager: ViewPager

    @Before
    fun showForm() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        form = SurveyForm()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        model = JsonFormModel(json)
        form.showForm(model, null)
        pager = form.requireView().findViewById(R.id.pager)
        // Runs posted UI work, so the first page's question views exist before any test looks for
        // them.
        idle()
    }

    @Test
    fun pageWithEmptyRequiredQuestionIsNotComplete() {
        // The single required question is still empty, so the only page in the sequence is not
        // completed.
        assertFalse(model.pageSequence.single().isCompleted)
        // Neither the next page nor the review can be reached.
        assertEquals(1, pager.adapter!!.count)
    }

    @Test
    fun answerFailingTheRegexIsRefusedWithItsErrorMessage() {
        val input = views<TextInputLayout>().single()
        // R2D2 contains digits, which the regex's character class does not allow. The field shows
        // the question's error_message, and nothing is added to the answers.
        input.editText!!.setText("R2D2")
        assertEquals("Letters only", input.error)
        assertEquals(emptyMap<String, String>(), model.surveyAnswersData)

        input.editText!!.setText("Ann")
        assertNull(input.error)
        // A valid answer completes page 1, so the pager grows from one page to two.
        assertEquals(2, pager.adapter!!.count)
    }

    @Test
    fun answersComeBackFromTheReview() {
        views<TextInputLayout>().single().editText!!.setText("Ann")
        // Each page change and answer is followed by idle(), so the next page's views are built
        // before they are searched.
        pager.currentItem = 1
        idle()
        views<RadioButton>().first { it.text == "Yes" }.isChecked = true
        idle()
        pager.currentItem = 2
        idle()

        val list = views<ListView>().single()
        // Row 0 is built straight from the adapter instead of being searched for among laid-out
        // list children.
        val row = list.adapter.getView(0, null, list)
        assertEquals("Ann", row.findViewById<TextView>(R.id.answer_textview).text.toString())
        form.requireView().findViewById<Button>(R.id.button_complete).performClick()
        // Answers are keyed by each question's key, and the radio answer is the option's
        // return_value, not its title.
        assertEquals(mapOf("name" to "Ann", "owns_phone" to "yes"), form.saved)
    }

    /**
     * Robolectric's paused main looper runs posted tasks only when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The views of the given type that the pager holds: only a shown page has its questions. */
    private inline fun <reified T : View> views(): List<T> = collect(pager).filterIsInstance<T>()

    /**
     * Depth first, each view before its children, so views() sees every descendant of the pager
     * that is currently attached.
     */
    private fun collect(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { collect(g.getChildAt(it)) } } ?: emptyList())
}
