/*
 * Shows products as rows, each with a title and one action button, and sends a button tap to one
 * of two callbacks by the product's tracking mode. updateList replaces the backing list and
 * dispatches a DiffUtil result, so only changed rows are notified. Each bind sets the title and
 * then reconfigures the button, so a recycled row reports the id of the product it currently
 * shows.
 */
package ee.pelrirex.paygeeapp.handover.productselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.HandoverButtonFilledBinding

class ProductAdapter(
    private val scanListener: (productId: ProductId) -> Unit,
    private val selectionListener: (productId: ProductId) -> Unit
) : RecyclerView.Adapter<ProductAdapter.HandoverItemViewHolder>() {

    /**
     * Backing list for every position lookup; it changes only in updateList, together with the
     * matching change notifications.
     */
    private val products = mutableListOf<Product>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandoverItemViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches row views
        // itself.
        val binding = HandoverButtonFilledBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return HandoverItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: HandoverItemViewHolder, position: Int) {
        holder.bind(products[position])
    }

    fun updateList(newList: List<Product>) {
        // The diff runs synchronously while products still holds the old rows; clearing the list
        // first would diff the new list against itself and notify nothing.
        val diff = DiffUtil.calculateDiff(ProductsDiffCallback(newList, products))

        products.clear()
        products.addAll(newList)

        // Updates are dispatched after the list is replaced, so getItemCount already returns the
        // new size when RecyclerView applies them.
        diff.dispatchUpdatesTo(this)
    }

    inner class HandoverItemViewHolder(
        private val itemBinding: HandoverButtonFilledBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(product: Product) {
            itemBinding.articleTitleTextView.text = product.name
            showSerialTrackingModeUI(product, itemBinding)
        }

        // Per-serial and untracked products are scanned; all others are selected.
        private fun showSerialTrackingModeUI(
            product: Product,
            itemBinding: HandoverButtonFilledBinding
        ) {
            when (product.trackingMode) {
                Product.TrackingModeType.PER_SERIAL,
                Product.TrackingModeType.NO_TRACKING -> {
                    val buttonTitle =
                        itemBinding.root.context.getString(R.string.scan)

                    setHandoverButton(buttonTitle, itemBinding) {
                        scanListener(product.id)
                    }
                }
                else -> {
                    val buttonTitle =
                        itemBinding.root.context.getString(R.string.select)

                    setHandoverButton(buttonTitle, itemBinding) {
                        selectionListener(product.id)
                    }
                }
            }
        }

        private fun setHandoverButton(
            title: String,
            itemBinding: HandoverButtonFilledBinding,
            click: () -> (Unit)
        ) {
            itemBinding.actionButton.apply {
                // Visibility is set on every bind, so the button shows whatever state the inflated
                // layout or an earlier binding left.
                visibility = View.VISIBLE
                text = title
                // The listener is replaced on each bind, so the click runs against the product
                // bound last rather than an earlier one.
                setOnClickListener {
                    click()
                }
            }
        }
    }
}
