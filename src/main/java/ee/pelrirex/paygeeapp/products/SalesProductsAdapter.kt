/*
 * Shows a fixed list of sales products in a RecyclerView, inflating one item layout per row and
 * styling it in the view holder. Each row's look depends on whether its product can be sold.
 * Available rows get a ripple background, active icons and the normal text colour, and they pass
 * clicks to the optional listener. Unavailable rows get no background, inactive icons and the
 * inactive text colour, and they ignore clicks. Collateral products also show a lockable-device
 * icon to the left of the title, in its active or inactive form.
 */
package ee.pelrirex.paygeeapp.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.SalesProductData
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.SalesProductItemBinding

class SalesProductsAdapter(
    private val products: List<SalesProductData>,
    private val clickListener: ((SalesProductData) -> Unit)? = null
) : RecyclerView.Adapter<SalesProductsAdapter.SalesProductViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesProductViewHolder {
        val binding = SalesProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SalesProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SalesProductViewHolder, position: Int) {
        // The same optional listener goes to every row, and the holder decides for each row
        // whether to attach it.
        holder.bind(products[position], clickListener)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    class SalesProductViewHolder(private val itemBinding: SalesProductItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(productData: SalesProductData, clickListener: ((SalesProductData) -> Unit)?) {
            val context = itemBinding.root.context

            // Both the listener and the background are set to null for unavailable rows, which
            // clears any click handler or ripple left from the row a recycled holder showed
            // before.
            val listener = if(productData.isAvailableForSale) {
                View.OnClickListener { clickListener?.invoke(productData) }
            } else null
            itemBinding.root.apply {
                setOnClickListener(listener)
                background = if(productData.isAvailableForSale)
                    ContextCompat.getDrawable(context, R.drawable.ripple_white_background)
                else null
            }

            itemBinding.productIcon.setBackgroundResource(
                if(productData.isAvailableForSale) R.drawable.ic_product
                else R.drawable.ic_product_inactive_price
            )

            // Non-collateral products get null, which also removes an icon left over from a
            // recycled row.
            val drawable = if(productData.salesProduct.isCollateral) {
                AppCompatResources.getDrawable(
                    context,
                    if(productData.isAvailableForSale) {
                        R.drawable.ic_lockable_device
                    } else {
                        R.drawable.ic_lockable_device_inactive_price
                    }
                )
            } else {
                null
            }

            itemBinding.productTitleTextView.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
                text = productData.salesProduct.name

                // The text colour is set on every bind for the same recycling reason, so an
                // inactive colour never carries over to an available product.
                setTextColor(ContextCompat.getColor(
                    context,
                    if(productData.isAvailableForSale) R.color.text
                    else R.color.inactive_price
                ))
            }
        }
    }
}
