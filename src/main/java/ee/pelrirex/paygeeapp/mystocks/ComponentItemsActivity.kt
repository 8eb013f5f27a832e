/*
 * Shows the component items of one stock in a list, using a Koin-injected view model built from
 * the stock ID in the launching intent. onCreate sets up the toolbar, calls init on the view
 * model, then observes its title, item list and loading flag to drive the toolbar, recycler view,
 * empty message and progress bar. The list and loading observers both set the recycler view's
 * visibility, so whichever emits last decides it.
 */
package ee.pelrirex.paygeeapp.mystocks

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.ComponentItemsActivityBinding
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.setupActionBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ComponentItemsActivity : BaseActivity() {

    companion object {
        const val STOCK_ID_KEY = "STOCK_ID_KEY"
    }

    private lateinit var binding: ComponentItemsActivityBinding

    /**
     * The lambda runs on first access, which is in onCreate, so the intent can already be read for
     * the stock ID.
     */
    private val viewModel: ComponentItemsViewModel by viewModel {
        parametersOf(getStockId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComponentItemsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar(binding.fendavelToolbar.fendavelToolbar, "")
        viewModel.init()

        viewModel.toolbarTitleLiveData.observe(this) {
            supportActionBar?.title = it
        }

        // Each emission installs a new adapter, so updateList diffs against an empty list and
        // inserts every item.
        viewModel.itemsLiveData.observe(this) { items ->
            with(binding) {
                componentItemsRecyclerView.layoutManager = LinearLayoutManager(this@ComponentItemsActivity)
                val adapter = ComponentItemsAdapter()
                componentItemsRecyclerView.adapter = adapter
                adapter.updateList(items)
                emptyStockMessage.isVisible = items.isEmpty()
                componentItemsRecyclerView.isGone = items.isEmpty()
            }
        }

        viewModel.loadingLiveData.observe(this) {
            with(binding) {
                componentItemsProgressBar.isVisible = it
                componentItemsRecyclerView.isGone = it
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }

    /**
     * Yields null when the extra is absent or is not a StockId.
     */
    private fun getStockId(): StockId? = intent.getSerializableExtra(STOCK_ID_KEY) as? StockId
}
