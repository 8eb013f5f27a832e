/*
 * States of an assessment upload card; pending and error each have a variant that allows skipping.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.applicationform

enum class UploadAssessmentCardStatus {
    ASSESSMENT_FINISHED,
    ASSESSMENT_SKIPPED,
    ASSESSMENT_PENDING,
    ASSESSMENT_PENDING_SKIPPING_ALLOWED,
    ASSESSMENT_ERROR,
    ASSESSMENT_ERROR_SKIPPING_ALLOWED,
    ASSESSMENT_LOADING,
}
