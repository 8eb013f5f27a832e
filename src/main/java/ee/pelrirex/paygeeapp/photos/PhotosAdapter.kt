/*
 * Shows a list of attachments as rows, each with a photo slot, a label and two buttons, and
 * reports the user's choice to the listener as an attachment paired with a PhotoIntentOption. The
 * adapter owns the list and builds holders that share its listener and Picasso instance. A
 * non-empty remote file name decides every per-row branch: it loads a circular photo, makes the
 * image clickable, and turns the take button into a view button. updateList is the only way to
 * change the list.
 */
package ee.pelrirex.paygeeapp.photos

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.PhotosItemBinding
import ee.pelrirex.paygeeapp.util.CircleTransform
import ee.pelrirex.paygeeapp.util.getThemeColor

import org.koin.core.component.KoinComponent

class PhotosAdapter(
    private val picasso: Picasso,
    private val listener: (Attachment, PhotoIntentOption) -> Unit
) : RecyclerView.Adapter<PhotosAdapter.PhotosViewHolder>(), KoinComponent {
    /**
     * Live backing list for getItemCount and onBindViewHolder, and replaced in place only by
     * updateList.
     */
    private val attachments = mutableListOf<Attachment>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotosViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PhotosItemBinding.inflate(inflater, parent, false)
        return PhotosViewHolder(binding, listener, picasso)
    }

    override fun getItemCount(): Int {
        return attachments.count()
    }

    override fun onBindViewHolder(holder: PhotosViewHolder, position: Int) {
        holder.bind(attachments[position])
    }

    class PhotosViewHolder(
        private val itemBinding: PhotosItemBinding,
        private val listener: (Attachment, PhotoIntentOption) -> Unit,
        private val picasso: Picasso
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Recycled holders are rebound, so every view state that differs between attachments is
         * set here rather than once at creation.
         */
        fun bind(attachment: Attachment) {
            val context = itemBinding.photosText.context
            fillPhotoView(attachment)
            // A label of 0 means there is no string resource, and passing it to getString would
            // throw Resources.NotFoundException.
            if (attachment.label > 0) {
                val label = context.getString(attachment.label)
                itemBinding.photosText.text = label
            }
            setupTakePictureButton(attachment, context)
            // The branch is taken when clicked, using the attachment captured at bind time, so it
            // matches the button text set by setupTakePictureButton.
            itemBinding.photosTakeButton.setOnClickListener {
                if (attachment.remoteFileName.isNotEmpty()) {
                    listener(attachment, PhotoIntentOption.SHOW_PHOTO)
                } else {
                    listener(attachment, PhotoIntentOption.TAKE_PHOTO)
                }
            }
            itemBinding.photosChooseButton.setOnClickListener {
                listener(attachment, PhotoIntentOption.OPEN_GALLERY)
            }
        }

        /**
         * With a remote file name the button reads as a view action in edit colours; without one
         * it is a take-photo action in the theme's colorPrimary with white text.
         */
        private fun setupTakePictureButton(attachment: Attachment, context: Context) {
            if (attachment.remoteFileName.isNotEmpty()) {
                itemBinding.photosTakeButton.text =
                    itemBinding.root.context.getString(R.string.photos_view)
                itemBinding.photosTakeButton.setBackgroundColor(
                    ContextCompat.getColor(
                        itemBinding.photosTakeButton.context,
                        R.color.edit_button_bg
                    )
                )
                itemBinding.photosTakeButton.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.photosTakeButton.context,
                        R.color.edit_button_text
                    )
                )
            } else {
                itemBinding.photosTakeButton.text =
                    itemBinding.root.context.getString(R.string.photos_take_button)
                itemBinding.photosTakeButton.setBackgroundColor(
                    context.getThemeColor(
                        R.attr.colorPrimary,
                    )
                )
                itemBinding.photosTakeButton.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.photosTakeButton.context,
                        R.color.white
                    )
                )
            }
        }

        private fun fillPhotoView(attachment: Attachment) {
            // The old click handler, pending load and image are cleared first. Otherwise an item
            // without a photo could show or open the previous item's photo.
            itemBinding.photosImageView.setOnClickListener(null)
            picasso.cancelRequest(itemBinding.photosImageView)
            itemBinding.photosImageView.setImageResource(R.drawable.rounded_gray_background)
            if (attachment.remoteFileName.isNotEmpty()) {
                itemBinding.photosImageView.setOnClickListener {
                    listener(attachment, PhotoIntentOption.SHOW_PHOTO)
                }
                // fit() waits until the image view has been measured and then scales the photo to
                // its size before CircleTransform crops it.
                picasso.load(attachment.remoteFileName)
                    .fit()
                    .transform(CircleTransform())
                    .into(itemBinding.photosImageView)
                // remove padding around the loaded image
                itemBinding.photosImageView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * The diff is computed before the list is cleared because attachments is the same object
     * handed to PhotosDiffCallback and still holds the old items; calculateDiff runs
     * synchronously, so clearing afterwards is safe.
     */
    fun updateList(newAttachments: List<Attachment>) {
        val diffResult = DiffUtil.calculateDiff(PhotosDiffCallback(newAttachments, attachments))
        attachments.clear()
        attachments.addAll(newAttachments)
        diffResult.dispatchUpdatesTo(this)
    }
}
