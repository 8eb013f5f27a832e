/*
 * A follow-up status that carries the survey completion date as text.
 */
package ee.pelrirex.domain.portfoliohealth

class SurveyCompleted(val date: String) : FollowupStatus()
