/*
 * Sums Options of Int, giving None if any is None.
 */
package ee.pelrirex.domain.util

import arrow.core.Option
import arrow.core.raise.option

fun Iterable<Option<Int>>.sum(): Option<Int> = option { this@sum.bindAll() }.map { it.sum() }
