/*
 * Holds one answered question for review, built by Page.createReviewItems.
 */
package com.fendavel.lib.flexible_form.models.pages

internal class ReviewItem(
    val readableTitle: String,
    val questionKey: String,
    val machineReadable: String?,
    val pageId: String,
    humanReadable: String? = null
) {

    /**
     * Falls back to machineReadable when no human-readable text was given.
     */
    val humanReadable: String? = humanReadable
        get() = field ?: machineReadable
}
