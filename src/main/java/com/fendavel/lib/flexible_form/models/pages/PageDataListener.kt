/*
 * Page calls onPageDataChanged only when a save, removal or restore changes its answers.
 */
package com.fendavel.lib.flexible_form.models.pages

internal interface PageDataListener {
    fun onPageDataChanged()
}
