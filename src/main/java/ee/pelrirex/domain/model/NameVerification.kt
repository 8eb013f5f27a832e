/*
 * Result of checking a name: valid, or one of three error kinds.
 */
package ee.pelrirex.domain.model

sealed class NameVerification

object ValidName : NameVerification()
object EmptyNameError : NameVerification()
object LessThanTwoWordsError : NameVerification()
object NonASCIIError : NameVerification()
