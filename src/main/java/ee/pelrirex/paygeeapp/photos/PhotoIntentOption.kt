/*
 * Names three photo actions: take one, pick from gallery, or show it.
 */
package ee.pelrirex.paygeeapp.photos

enum class PhotoIntentOption {
    TAKE_PHOTO, OPEN_GALLERY, SHOW_PHOTO
}
