/*
 * Holds three counts, one each for good, poor and very poor.
 */
package ee.pelrirex.paygeeapp.myteam

data class Chart(
    val good: Int,
    val poor: Int,
    val veryPoor: Int
)
