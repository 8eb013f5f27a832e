/*
 * Declares a sealed root for team screen states; Kotlin only allows subclasses in the same package
 * and module.
 */
package ee.pelrirex.paygeeapp.myteam

sealed class TeamFragmentState
