/*
 * Shows the articles of one sales product as a RecyclerView list for handover, where each row lets
 * the user scan a serial, pick a fulfilment product or set an amount. The row kind comes from the
 * article's flags in getItemViewType, and its ordinal is matched again in onCreateViewHolder to
 * choose a layout and holder. Holders never change data: their buttons call the constructor's
 * listeners with the ids of the row, and new data has to come back through updateList, which diffs
 * it against the current list.
 */
package ee.pelrirex.paygeeapp.handover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ee.pelrirex.domain.handover.HandoverArticle
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.toAmount
import ee.pelrirex.paygeeapp.R

class ArticlesHandoverAdapter(
    private val salesProductId: SalesProductId,
    private val scanListener: (
        presentationId: String,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId
    ) -> Unit,
    private val selectionListener: (
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        presentationId: String
    ) -> Unit,
    private val changeAmountListener: (
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        fulfillmentProductId: ProductId,
        presentationId: String,
        amount: Amount
    ) -> Unit
) : RecyclerView.Adapter<HandoverViewHolder>() {

    /**
     * Rows currently shown; only updateList replaces the contents, and getItemViewType and
     * onBindViewHolder index into it by adapter position.
     */
    private val articles: MutableList<HandoverArticle> = mutableListOf()

    override fun getItemCount(): Int = articles.size

    fun updateList(newList: List<HandoverArticle>) {
        // The diff has to be computed before the list is cleared, because the callback holds this
        // same list as its old side; clearing first would make every row look inserted. Note that
        // the callback takes the new list first.
        val diffResult = DiffUtil.calculateDiff(ArticlesHandoverDiffCallback(newList, articles))

        articles.clear()
        articles.addAll(newList)
        // Dispatching after the swap lets notified positions resolve against the new contents when
        // rows rebind.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        val article = articles[position]

        // Branch order decides the kind. For example, an article that is selected and scanned
        // matches the first branch, and a serial-tracked article with a selected fulfilment
        // product is shown as multi-fulfilment, not serial. Anything matching no flag falls back
        // to a bulk amount row.
        return when {
            article.isFulfillmentProductSelected && article.isScanned -> {
                HandoverViewType.MultipleFulfilmentScannedType.ordinal
            }
            article.isFulfillmentProductSelected -> {
                HandoverViewType.MultipleFulfilmentSelectedType.ordinal
            }
            article.isFulfilledByMultipleItems && !article.isScanned && !article.isFulfillmentProductSelected -> {
                HandoverViewType.MultipleFulfilmentType.ordinal
            }
            article.isSerialTracking && article.isScanned -> {
                HandoverViewType.SerialTrackingScannedType.ordinal
            }
            article.isSerialTracking -> {
                HandoverViewType.SerialTrackingType.ordinal
            }
            else -> {
                HandoverViewType.BulkItemType.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandoverViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView: View

        // The ordinals must match those from getItemViewType. The three outlined kinds share one
        // layout, as do the two filled kinds, and the else branch also catches any unexpected
        // value.
        return when (viewType) {
            HandoverViewType.SerialTrackingScannedType.ordinal -> {
                itemView = layoutInflater.inflate(
                    R.layout.handover_article_serial_button_outlined,
                    parent,
                    false
                )
                ScannedSerialHolder(itemView)
            }
            HandoverViewType.SerialTrackingType.ordinal -> {
                itemView = layoutInflater.inflate(R.layout.handover_button_filled, parent, false)
                SerialHolder(itemView)
            }
            HandoverViewType.MultipleFulfilmentType.ordinal -> {
                itemView = layoutInflater.inflate(R.layout.handover_button_filled, parent, false)
                MultiFulfilmentHolder(itemView)
            }
            HandoverViewType.MultipleFulfilmentSelectedType.ordinal -> {
                itemView = layoutInflater.inflate(
                    R.layout.handover_article_serial_button_outlined,
                    parent,
                    false
                )
                MultiFulfilmentSelectedHolder(itemView)
            }
            HandoverViewType.MultipleFulfilmentScannedType.ordinal -> {
                itemView = layoutInflater.inflate(
                    R.layout.handover_article_serial_button_outlined,
                    parent,
                    false
                )
                MultiFulfilmentScannedHolder(itemView)
            }
            else -> {
                itemView = layoutInflater.inflate(
                    R.layout.handover_article_amount_item,
                    parent,
                    false
                )
                // Usual bulk item which has SalesArticle name and input to select an amount for handover
                AmountHandover(
                    itemView
                )
            }
        }
    }

    override fun onBindViewHolder(holder: HandoverViewHolder, position: Int) {
        holder.bind(articles[position])
    }

    /**
     * The scan uses the first fulfilling product id, so fulfilledByProductIds needs at least one
     * element, or first() throws NoSuchElementException.
     */
    internal fun startScan(articleToScan: HandoverArticle) {
        scanListener(
            articleToScan.presentationId,
            salesProductId,
            articleToScan.article.id,
            articleToScan.article.fulfilledByProductIds.first()
        )
    }

    internal fun startSelection(articleToSelect: HandoverArticle) {
        selectionListener(
            salesProductId,
            articleToSelect.article.id,
            articleToSelect.presentationId
        )
    }

    /**
     * A picked fulfilment product that has a serial shows the product's name and serial. Edit
     * reopens selection rather than scanning.
     */
    inner class MultiFulfilmentScannedHolder(view: View) : HandoverViewHolder(view) {

        override fun bind(article: HandoverArticle) {
            setArticleName(article.fulfillmentProductName)
            val scannedSerial = containerView.findViewById<TextView>(R.id.serialNumberTextView)
            scannedSerial.text = article.scannedSerialNumber

            setActionButton(R.string.edit) {
                startSelection(article)
            }
        }
    }

    inner class MultiFulfilmentSelectedHolder(view: View) : HandoverViewHolder(view) {
        override fun bind(article: HandoverArticle) {
            setArticleName(article.fulfillmentProductName)

            val scannedSerial =
                containerView.findViewById<TextView>(R.id.serialNumberTextView)
            // The layout shares the serial field with scanned rows, but no serial exists yet here,
            // so it is hidden.
            scannedSerial.visibility = View.GONE

            setActionButton(R.string.edit) {
                startSelection(article)
            }
        }
    }

    /**
     * A row that still needs a fulfilment product chosen shows the article name with a select
     * button.
     */
    inner class MultiFulfilmentHolder(view: View) : HandoverViewHolder(view) {
        override fun bind(article: HandoverArticle) {
            setArticleName(article.article.name)

            setActionButton(R.string.select) { startSelection(article) }
        }
    }

    inner class ScannedSerialHolder(view: View) : HandoverViewHolder(view) {

        override fun bind(article: HandoverArticle) {
            setArticleName(article.article.name)
            val scannedSerial = containerView.findViewById<TextView>(R.id.serialNumberTextView)
            scannedSerial.text = article.scannedSerialNumber

            // Edit restarts a scan for the same article so the stored serial can be replaced.
            setActionButton(R.string.edit) { startScan(article) }
        }
    }

    inner class SerialHolder(view: View) : HandoverViewHolder(view) {

        override fun bind(article: HandoverArticle) {
            setArticleName(article.article.name)

            setActionButton(R.string.scan) { startScan(article) }
        }
    }

    /**
     * The amount row has plus and minus buttons, and the count still missing is shown against
     * maxAmount.
     */
    inner class AmountHandover(view: View) : HandoverViewHolder(view) {
        override fun bind(article: HandoverArticle) {
            setArticleName(article.article.name)

            val increaseAmountButton =
                containerView.findViewById<ImageView>(R.id.increaseAmountButton)
            val decreaseAmountButton =
                containerView.findViewById<ImageView>(R.id.decreaseAmountButton)

            val handoverAmountTextView =
                containerView.findViewById<TextView>(R.id.handoverAmountTextView)
            val missingItemsTextView = containerView.findViewById<TextView>(R.id.missingItemsTextView)

            handoverAmountTextView.text = article.handoverAmount.toString()

            // The enabled states keep requests within 0..maxAmount. For example, at 2 of 5 both
            // buttons are enabled, at 5 of 5 increase is off, and at 0 decrease is off.
            increaseAmountButton.isEnabled = article.handoverAmount < article.maxAmount
            decreaseAmountButton.isEnabled = article.handoverAmount > 0.toAmount()

            // The click listeners capture the article from this bind and send the wanted amount,
            // one more or one less. The shown value changes only when a new list arrives, and the
            // next bind replaces these listeners.
            increaseAmountButton.setOnClickListener {
                changeAmountListener(
                    salesProductId,
                    article.article.id,
                    article.fulfillmentProductId,
                    article.presentationId,
                    article.handoverAmount + 1.toAmount()
                )
            }
            decreaseAmountButton.setOnClickListener {
                changeAmountListener(
                    salesProductId,
                    article.article.id,
                    article.fulfillmentProductId,
                    article.presentationId,
                    article.handoverAmount - 1.toAmount()
                )
            }

            // Visible only while items are still missing. At 5 of 5 it is hidden, but its text is
            // still set below, to zero.
            missingItemsTextView.visibility =
                if (article.handoverAmount < article.maxAmount) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            val amount = article.maxAmount - article.handoverAmount
            // The difference is used both to pick the plural form and as the format argument. For
            // example, 3 of 5 handed over gives 2.
            missingItemsTextView.text = containerView.resources.getQuantityString(
                R.plurals.missing_items_plural,
                amount.value,
                amount.value
            )
        }
    }
}
