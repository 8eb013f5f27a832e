/*
 * Lists the user's stocks from MyStocksViewModel. The view model lives with the fragment, while
 * the binding exists only from onCreateView to onDestroyView. Every observer uses
 * viewLifecycleOwner, so it stops with the view and is registered again on recreation.
 * onViewCreated registers the observers first and calls init last, so init's first emissions
 * already have listeners. The adapter's long-press callback leads to setPrimaryStockId after
 * confirmation, and the sync menu item calls syncStocks.
 */
package ee.pelrirex.paygeeapp.mystocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.MyStocksFragmentBinding
import ee.pelrirex.paygeeapp.util.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's stocks, the primary one labelled. A tap opens its items, a long press offers to make
 * it the primary stock, and sync reloads the stocks from the server.
 */
class MyStocksFragment : Fragment() {

    private val viewModel: MyStocksViewModel by viewModel()

    private var _binding: MyStocksFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * lazy makes one adapter per fragment, reused across view recreations. onDestroyView detaches
     * it from the old RecyclerView. The callback receives the stock's id and name for the
     * confirmation dialog.
     */
    private val stocksAdapter: MyStocksAdapter by lazy {
        MyStocksAdapter { stockId, name -> showSetPrimaryStockDialog(stockId, name) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the sync item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyStocksFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.stocksRecyclerView.layoutManager = LinearLayoutManager(binding.stocksRecyclerView.context)
        binding.stocksRecyclerView.adapter = stocksAdapter

        viewModel.stocksLiveData.observe(viewLifecycleOwner) { stocksAdapter.updateList(it) }
        // Loading shows the progress bar and removes the list from layout, and the end of loading
        // reverses both.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.stocksProgressBar.isVisible = loading
            binding.stocksRecyclerView.isGone = loading
        }
        // A null messageId falls back to the generic error text.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            showErrorDialog(getString(error.messageId ?: R.string.generic_error))
        }
        // The emitted value is ignored, and each emission shows the primary stock hint once.
        viewModel.showSnackbarLiveData.observe(viewLifecycleOwner) {
            Snackbar.make(binding.stocksContainer, R.string.primary_stock_hint, Snackbar.LENGTH_LONG).show()
        }

        // init runs on every view creation, each time after the observers are in place.
        viewModel.init()
    }

    private fun showSetPrimaryStockDialog(stockId: StockId, name: String) {
        // The No button passes a null listener, so it only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.set_primary_stock, name))
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.setPrimaryStockId(stockId) }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached before the binding is dropped. This
        // keeps the adapter from holding on to the destroyed RecyclerView.
        binding.stocksRecyclerView.adapter = null
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my_stocks, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the sync item is handled here. Returning true consumes it, and any other item goes
        // to the superclass.
        if (item.itemId == R.id.menu_sync) {
            viewModel.syncStocks()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
