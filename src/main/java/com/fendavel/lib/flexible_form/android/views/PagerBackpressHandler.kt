/*
 * Turns a back press into a step to the previous pager page, letting the press through only when
 * there is no pager or the first page is showing.
 */
package com.fendavel.lib.flexible_form.android.views

import androidx.viewpager.widget.ViewPager

class PagerBackpressHandler(private val pager: ViewPager?) : BackpressHandler {

    override fun allowBackPressed(): Boolean {
        if (pager == null) {
            return true
        }

        if (pager.currentItem == 0) {
            return true
        } else {
            pager.currentItem = pager.currentItem - 1
            return false
        }
    }
}
