/*
 * Contract for looking up a form page by its identifier.
 */
package com.fendavel.lib.flexible_form.android.views

import com.fendavel.lib.flexible_form.models.pages.Page

interface PageProvider {

    fun getPage(pageId: String): Page
}
