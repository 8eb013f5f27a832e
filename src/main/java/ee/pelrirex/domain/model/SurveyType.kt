/*
 * Lists three kinds of survey: sale, follow-up and sub-portfolio.
 */
package ee.pelrirex.domain.model

enum class SurveyType{
    SALE,
    FOLLOW_UP,
    SUB_PORTFOLIO
}
