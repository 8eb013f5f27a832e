/*
 * Loads customer photos into ImageViews with Picasso, using a URL built from the stored instance
 * code and the remote customer id. Both methods fit and center-crop the image to the view. One
 * skips placeholders, ignores failures and can notify the caller on success. The other shows a
 * placeholder, swaps the loaded image for a circular copy, and puts the placeholder back on
 * failure.
 */
package ee.pelrirex.data.images

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ee.pelrirex.data.network.BaseUrlUtils
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.storage.AppDataStorage
import javax.inject.Inject

class ImageLoader @Inject constructor(
    private val picasso: Picasso,
    private val appDataStorage: AppDataStorage
) {

    fun loadCustomerImage(
        customerId: RemoteCustomerId,
        target: ImageView,
        successListener: (() -> Unit)? = null
    ) {
        picasso.load(createCustomerImagePath(customerId))
            .run {
                // fit() waits until the target has been laid out and resizes to its bounds, and
                // centerCrop trims whatever overflows.
                fit()
                    .centerCrop()
                    .noFade()
                    .noPlaceholder()
                    .into(target, object : Callback {
                        override fun onSuccess() {
                            successListener?.invoke()
                        }

                        // Failures are dropped: successListener is not called and nothing replaces
                        // the view's content here.
                        override fun onError(e: Exception) {
                        }
                    })
            }
    }

    fun loadRoundedCustomerPicture(
        target: ImageView,
        customerId: RemoteCustomerId,
        placeholderDrawable: Drawable
    ) {
        picasso.load(createCustomerImagePath(customerId))
            .run {
                placeholder(placeholderDrawable)
                fit()
                    .centerCrop()
                    .into(target, object : Callback {
                        override fun onSuccess() {
                            // Reads back the bitmap Picasso just placed in the view, and the cast
                            // requires that drawable to be a BitmapDrawable.
                            val bm: Bitmap = (target.drawable as BitmapDrawable).bitmap
                            val roundBitmap: RoundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(
                                    target.context.resources,
                                    bm
                                )
                            roundBitmap.isCircular = true
                            target.setImageDrawable(roundBitmap)
                        }

                        override fun onError(e: Exception) {
                            target.setImageDrawable(placeholderDrawable)
                        }
                    })
            }
    }

    private fun createCustomerImagePath(customerId: RemoteCustomerId): String {
        // A missing instance code is passed on as an empty string instead of null.
        val baseUrl = appDataStorage.instanceCode ?: ""
        val encodedCustomerId = customerId.toEntity()
        // For example, if toEntity() yields 42, the path appended to the full base URL is
        // /customers/42/photo.
        return BaseUrlUtils.getFullUrl(baseUrl) + "/customers/$encodedCustomerId/photo"
    }
}
