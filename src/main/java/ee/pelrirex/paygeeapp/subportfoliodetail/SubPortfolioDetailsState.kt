/*
 * The root of the screen states; the activity's observer switches over its Loading, Success and
 * Error subclasses.
 */
package ee.pelrirex.paygeeapp.subportfoliodetail

sealed class SubPortfolioDetailsState
