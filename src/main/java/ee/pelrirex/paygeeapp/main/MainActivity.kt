/*
 * Hosts the app's drawer navigation and, when launched with a destination id, opens that
 * destination. onCreate inflates the binding and calls setupNavigation, which wires the toolbar
 * and drawer to the NavController, observes drawer info to fill the header and footer and to prune
 * menu items, puts the leads fragment in the bottom sheet, then navigates to any requested target.
 * A destination listener keeps the leads bottom sheet visible only on the sales screen. Back
 * closes an open drawer before leaving the screen.
 */
package ee.pelrirex.paygeeapp.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import arrow.core.Option
import arrow.core.getOrElse
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso
import ee.pelrirex.data.util.toReadableDateTime
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.MainActivityBinding
import ee.pelrirex.paygeeapp.myleads.MyLeadsFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

fun Activity.launchMainActivity() = startActivity(Intent(this, MainActivity::class.java))

/**
 * The clear-task and new-task flags make the new MainActivity the root of a fresh task, so the
 * activities below it are dropped. The destination id travels in the NAVIGATION_TARGET extra.
 */
fun Activity.launchMainActivity(navigationTarget: Int) {
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra(MainActivity.NAVIGATION_TARGET, navigationTarget)
    intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

class MainActivity : BaseActivity() {

    private val drawerInfoViewModel: DrawerInfoViewModel by viewModel()
    private val picasso: Picasso by inject()

    private lateinit var binding: MainActivityBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navigationController: NavController
    private lateinit var myLeadsBottomSheetLayout: CoordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before setupNavigation, because the destination listener registered
        // there reads this layout.
        myLeadsBottomSheetLayout = findViewById(R.id.leadsBottomSheetLayout)
        // On recreation the extra is dropped so the requested destination is navigated to only on
        // first creation, not again on top of the restored back stack.
        if (savedInstanceState != null) intent.removeExtra(NAVIGATION_TARGET)
        setupNavigation()
    }

    //region Navigation

    private fun setupNavigation() {
        val navigationView = findViewById<NavigationView>(R.id.navigationView)

        // These destinations show the drawer toggle instead of an up arrow. Being a set, the
        // repeated team id counts once.
        val topLevelDestinations = setOf(
            R.id.mySalesFragment,
            R.id.stocksFragment,
            R.id.subPortfolioFragment,
            R.id.transactionsFragment,
            R.id.myTeamFragment,
            R.id.salesDashboardFragment,
            R.id.topSalesAgentsFragment,
            R.id.settingsFragment,
            R.id.myTeamFragment
        )
        setSupportActionBar(findViewById(R.id.fendavelToolbar))
        navigationController = findNavController(R.id.nav_host_fragment)
        // The fallback listener returning false makes navigate-up report failure when the
        // controller cannot go up.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // The leads bottom sheet is shown only on the sales screen
        navigationController.addOnDestinationChangedListener { _, destination, _ ->
            myLeadsBottomSheetLayout.visibility =
                if (destination.id == R.id.mySalesFragment) View.VISIBLE
                else View.GONE
        }

        setupActionBarWithNavController(navigationController, appBarConfiguration)
        navigationView.setupWithNavController(navigationController)

        drawerInfoViewModel.retrieveDrawerInfo()
        // Runs for each emission. Menu items are only ever removed, never re-added, so once an
        // item is hidden it stays hidden even if a later value clears its flag.
        drawerInfoViewModel.drawerInfoLiveData.observe(this) {
            addNavigationViewUserInfo(it.userInfo)
            loadCompanyLogoIntoHeader(it.companyLogo)
            setUpFooterInfo(it.userInfo)

            val menu = navigationView.menu
            if (it.hideTeamMenuButton) {
                menu.removeItem(R.id.myTeamFragment)
            }
            if (it.hideSubPortfolioButton) {
                menu.removeItem(R.id.subPortfolioFragment)
            }
            if (it.hideSalesDashboard) {
                menu.removeItem(R.id.salesDashboardFragment)
            }
            if (it.hideMyTransactions) {
                menu.removeItem(R.id.transactionsFragment)
            }
        }

        // Runs on every onCreate. Using replace swaps any fragment already in the container rather
        // than stacking a second one.
        startLeadsFragment()

        val navigationTarget = intent.getIntExtra(NAVIGATION_TARGET, INVALID_TARGET)
        if (navigationTarget != INVALID_TARGET) {
            navigationController.navigate(navigationTarget)
        }
    }

    private fun startLeadsFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.leadsBottomSheetLayout,
                MyLeadsFragment::class.java, null
            )
            .commit()
    }

    private fun addNavigationViewUserInfo(info: DrawerUserInfo) {
        // Index 0 is the drawer's first header view, which holds the name, id and balance views.
        val navHeaderView = binding.navigationView.getHeaderView(0)
        setUserInfo(navHeaderView, info)
        setBalance(navHeaderView, info)
    }

    private fun loadCompanyLogoIntoHeader(logoUrl: Option<String>) {
        binding.navigationView.getHeaderView(0).findViewById<ImageView>(R.id.brandingImageView)
            ?.let {
                if (logoUrl.isSome()) {
                    // The view is made visible before loading. If the load fails, Picasso shows
                    // the white logo drawable instead.
                    it.visibility = View.VISIBLE
                    picasso
                        .load(logoUrl.getOrElse { "" })
                        .error(R.drawable.ic_fendavel_logo_white)
                        .into(it)
                }
                else {
                    it.visibility = View.GONE
                }
            }
    }

    private fun setBalance(navHeaderView: View, info: DrawerUserInfo) {
        val balance = navHeaderView.findViewById<TextView>(R.id.balanceTextView)
        balance.text = getString(R.string.currency_amount, info.balance, info.currency)
        val balanceUpdated = navHeaderView.findViewById<TextView>(R.id.balanceUpdateTextView)

        // The block runs only when the timestamp converts to a readable value. Otherwise the
        // update line keeps whatever visibility the layout gave it.
        info.balanceLastUpdate.toReadableDateTime()
            .tap {
                balanceUpdated.visibility = View.VISIBLE
                balanceUpdated?.text =
                    String.format(getString(R.string.updated_ago), it)
            }

        // Checked after the block above so the hide flag wins over the visibility set there.
        if (info.hideWalletBalance) {
            navHeaderView.findViewById<ImageView>(R.id.walletImageView)?.visibility = View.GONE
            balance.visibility = View.GONE
            balanceUpdated.visibility = View.GONE
        }
    }

    private fun setUserInfo(navHeaderView: View, userInfo: DrawerUserInfo) {
        navHeaderView.findViewById<TextView>(R.id.userNameTextView)?.text = userInfo.username
        navHeaderView.findViewById<TextView>(R.id.userNameIdView)?.text =
            userInfo.contractorId.toString()
    }

    private fun setUpFooterInfo(userInfo: DrawerUserInfo) {
        binding.coordinatorNameTextView.text = userInfo.coordinatorFullName
        binding.coordinatorNameTextView.visibility =
            if (userInfo.coordinatorFullName.isNotEmpty()) View.VISIBLE else View.GONE
        binding.hubNameTextView.text = userInfo.mainHubName
    }

    /**
     * With the drawer set as the openable layout, navigating up from a top-level destination opens
     * the drawer. Elsewhere it pops back.
     */
    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navigationController, appBarConfiguration)

    /**
     * An open drawer takes the back press first. Only when it is closed does back go to the
     * default handling.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        else {
            super.onBackPressed()
        }
    }

    //endregion

    companion object {
        /**
         * The extra key shared with the launch helper and the read in setupNavigation.
         */
        const val NAVIGATION_TARGET = "NAVIGATION_TARGET"
        private const val INVALID_TARGET = -1
    }
}
