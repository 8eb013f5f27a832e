/*
 * Names three team filter choices: active, inactive, or all.
 */
package ee.pelrirex.paygeeapp.myteam

enum class TeamFilter {
    ACTIVE,
    INACTIVE,
    ALL
}
