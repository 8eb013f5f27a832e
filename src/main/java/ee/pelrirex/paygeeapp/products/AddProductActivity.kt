/*
 * Shows a modal screen where the product lines of one sales case are offered as swipeable pages
 * with tabs. onCreate sets up the view and toolbar, registers observers for the product lines,
 * empty and error states, and only then passes the intent's sales case id to the view model. When
 * product lines arrive, setupProductLinePages builds the pager and tabs, then picks fixed or
 * scrollable tabs once the tab strip has a measured width. launchAddProductActivity is the entry
 * point and puts the sales case id into the intent that the activity later reads.
 */
package ee.pelrirex.paygeeapp.products

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesProductLine
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.databinding.AddProductActivityBinding
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.activateModalInAnimation
import ee.pelrirex.paygeeapp.util.activateModalOutAnimation
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.requestOrientation
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.showErrorDialog
import ee.pelrirex.paygeeapp.util.salesCaseIdExtra
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddProductActivity : BaseActivity() {

    /**
     * Resolved lazily through Koin on first access, which happens in onCreate.
     */
    private val viewModel: AddProductViewModel by viewModel()

    /**
     * Assigned in onCreate before any observer or listener can touch it.
     */
    private lateinit var binding: AddProductActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddProductActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activateModalInAnimation()
        setupActionBar(
            binding.fendavelToolbar.fendavelToolbar,
            getString(R.string.title_activity_add_product),
            R.drawable.ic_close
        )
        requestOrientation()

        // Each emission builds a new pager adapter and tab mediator from the given list.
        viewModel.productLineSegmentsLiveData.observe(this) {
            binding.progressBar.visibility = View.GONE
            setupProductLinePages(it)
        }
        // Empty state: the message replaces the spinner, tabs and pager.
        viewModel.noItemsToSellLiveData.observe(this) {
            binding.noItemsToSellTextView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.productsTabLayout.visibility = View.GONE
            binding.productsViewPager.visibility = View.GONE
        }
        // Text is picked in order: string resource id, then the message of the reason, then the
        // generic error. An error with only a reason shows that reason's message.
        viewModel.errorLiveData.observe(this) {
            showErrorDialog(
                when {
                    it.messageId != null -> getString(it.messageId)
                    it.reason != null -> it.reason.message
                    else -> getString(R.string.generic_error)
                }
            )
        }

        // Called after the observers are registered, so results from init reach an observer that
        // is already attached.
        viewModel.init(intent.salesCaseIdExtra)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The menu item is still passed on to the superclass, and its result is returned.
        handleHome(menuItem)
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the closing animation applies to this finishing activity.
        activateModalOutAnimation()
    }

    private fun setupProductLinePages(productLines: List<SalesProductLine>) {
        // The sales case id is read again from the intent and given to every page.
        binding.productsViewPager.adapter = AddProductPagerAdapter(intent.salesCaseIdExtra, productLines, this)
        TabLayoutMediator(binding.productsTabLayout, binding.productsViewPager) { tab, position ->
            tab.text = productLines[position].name
        }.attach()

        // Depending on the number of product tabs, it could be a good idea to scroll the TabLayout or not
        // to make sure all the tabs are set to the TabLayout size. We need to calculate it according to
        // its displays size
        if (productLines.size == 1) {
            // A single product line needs no tab strip, so the strip is hidden and only its page
            // shows.
            binding.productsTabLayout.visibility = View.GONE
        }
        // Width can be trusted only once the strip is laid out with no pending layout. Before that
        // it is usually 0, so the decision waits for a layout pass.
        if (binding.productsTabLayout.run { ViewCompat.isLaidOut(this) && !isLayoutRequested }) {
            // Tabs narrower than the screen are fixed and stretched to full width. For example,
            // 900 px on a 1080 px screen becomes fixed, while 1400 px becomes scrollable.
            if (binding.productsTabLayout.width < resources.displayMetrics.widthPixels) {
                binding.productsTabLayout.tabMode = TabLayout.MODE_FIXED
                binding.productsTabLayout.layoutParams = binding.productsTabLayout.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                binding.productsTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
        } else {
            binding.productsTabLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the check runs only once, even though the changed layout
                    // params trigger another layout.
                    binding.productsTabLayout.removeOnLayoutChangeListener(this)

                    if (binding.productsTabLayout.width < resources.displayMetrics.widthPixels) {
                        binding.productsTabLayout.tabMode = TabLayout.MODE_FIXED
                        binding.productsTabLayout.layoutParams = binding.productsTabLayout.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    } else {
                        binding.productsTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    }
                }
            })
        }
    }
}

/**
 * Starts the screen for the given sales case. The id is read back through salesCaseIdExtra.
 */
fun Context.launchAddProductActivity(salesCaseId: LocalSalesCaseId) {
    val intent = Intent(this, AddProductActivity::class.java)
    intent.putSalesCaseIdExtra(salesCaseId)
    startActivity(intent)
}
