/*
 * Shows a fixed list of product and amount pairs in a RecyclerView, one row per pair in list
 * order, each row showing the product name and the amount as text. The adapter reports the list
 * size, inflates a fresh item binding for each holder, and hands each pair to its holder to fill
 * the two text views.
 */
package ee.pelrirex.paygeeapp.salescasedetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.paygeeapp.databinding.SalesCaseProductItemBinding

import kotlin.Pair

class SalesCaseProductsAdapter(private val orderItems: List<Pair<SalesProduct, Amount>>) :
    RecyclerView.Adapter<SalesCaseProductsAdapter.ViewHolder>() {
    class ViewHolder(private val itemBinding: SalesCaseProductItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(product: Pair<SalesProduct, Amount>) {
            itemBinding.productNameTextView.text = product.first.name
            // The shown text comes from Amount.toString, so that method alone decides the amount's
            // format.
            itemBinding.amountTextView.text = product.second.toString()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SalesCaseProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun getItemCount(): Int = orderItems.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(this.orderItems[position])
}
