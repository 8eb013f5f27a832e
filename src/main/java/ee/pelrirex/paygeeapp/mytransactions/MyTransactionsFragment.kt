/*
 * Shows the signed-in contractor's transaction history in a WebView, with a balance bar and an
 * offline panel around it. The view model pushes the base URL with its headers, the connection
 * state, the balance text and the balance-check state through LiveData. The observers set up in
 * onViewCreated turn those values into view changes. The WebView clients move the progress bar,
 * route link clicks and switch to the offline panel on load errors.
 */
package ee.pelrirex.paygeeapp.mytransactions

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.MyTransactionsFragmentBinding

class MyTransactionsFragment : Fragment() {

    private var _binding: MyTransactionsFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only view-lifetime code may
     * touch it.
     */
    private val binding get() = _binding!!

    private val viewModel: MyTransactionsViewModel by viewModel()

    companion object {
        // Appended straight onto the base URL with no separator, so the base must end in a slash
        // or its last segment fuses with this path.
        const val TRANSACTIONS_URL_PATH = "contractors/me/show_contractor_transactions"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MyTransactionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the observers so that their later emissions overwrite this initial bar
        // state.
        initSnackbar()
        viewModel.loadUrlInfo()
        viewModel.retrieveUserBalance()

        // Only this observer shows the WebView again after showOfflineLayout has hidden it.
        viewModel.deviceConnectedLiveData.observe(viewLifecycleOwner) {
            binding.transactionsWebView.visibility = if (it) View.VISIBLE else View.GONE
            binding.webviewProgressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.offlineLayout.visibility = if (it) View.GONE else View.VISIBLE
        }

        // Each emission runs setupWebView again, which replaces both clients and starts a new
        // load.
        viewModel.urlLiveData.observe(viewLifecycleOwner) {
            setupWebView(it)
        }

        viewModel.balanceLiveData.observe(viewLifecycleOwner) {
            binding.transactionsSnackbarLayout.snackbarTextView.text = it
        }

        // A failure restores the idle bar, then replaces the balance text with the failure's
        // message; any other state leaves the bar alone.
        viewModel.checkBalanceStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                Loading -> showSnackbarLoadingState()
                Success -> showSnackbarSuccessState()
                is Failure -> {
                    showSnackbarSuccessState()
                    binding.transactionsSnackbarLayout.snackbarTextView.text = getString(it.messageId)
                }
                else -> {}
            }
        }

        // Only refetches the URL info; the panels switch back only when connectivity emits.
        binding.tryAgainButton.setOnClickListener {
            viewModel.loadUrlInfo()
        }

        binding.transactionsSnackbarLayout.snackbarButton.setOnClickListener {
            viewModel.syncUserData()
        }
    }

    private fun initSnackbar() {
        with(binding.transactionsSnackbarLayout) {
            snackbarLayout.visibility = View.VISIBLE
            snackbarButton.text = getString(R.string.check_balance)
            snackbarImageView.visibility = View.VISIBLE
            snackbarImageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_balance_wallet
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views between onDestroyView and a later onCreateView.
        _binding = null
    }

    private fun showSnackbarLoadingState() {
        with(binding.transactionsSnackbarLayout) {
            snackbarButton.visibility = View.GONE
            snackbarImageView.visibility = View.GONE
            snackbarTextView.text = getString(R.string.checking)
            snackbarProgressBar.visibility = View.VISIBLE
        }
    }

    private fun showSnackbarSuccessState() {
        with(binding.transactionsSnackbarLayout) {
            snackbarButton.visibility = View.VISIBLE
            snackbarImageView.visibility = View.VISIBLE
            snackbarButton.text = getString(R.string.check_balance)
            snackbarProgressBar.visibility = View.GONE
        }
    }

    /**
     * The pair's first value is the base URL; the second holds the headers sent with same-host
     * requests.
     */
    private fun setupWebView(authorizedUrl: Pair<String, Map<String, String>>) {
        val url = authorizedUrl.first
        val authHeader = authorizedUrl.second
        val baseUri = Uri.parse(url)

        binding.transactionsWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.webviewProgressBar.progress = newProgress
            }
        }

        binding.transactionsWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
            useWideViewPort = false
        }

        // The bar shows at each page start and hides at each page finish; load progress comes from
        // the chrome client above.
        binding.transactionsWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webviewProgressBar.visibility = View.VISIBLE
            }

            // Keeps navigation inside the WebView and sends the auth headers along to the app's own host
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null target fails isSameOrigin and reaches the else branch, which loads an
                // empty string; returning true means WebView never handles the navigation itself.
                val target = request?.url
                if (isSameOrigin(target, baseUri)) {
                    view?.loadUrl(target?.toString() ?: "", authHeader)
                } else {
                    view?.loadUrl(target?.toString() ?: "")
                }
                return true
            }

            // This older callback loads every URL without the headers.
            @Suppress("Deprecation")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                view?.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.webviewProgressBar.visibility = View.GONE
            }

            // Neither error handler checks the request, so a failing subresource also swaps the
            // page for the offline panel.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                showOfflineLayout()
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                showOfflineLayout()
            }
        }
        // The first load sends the headers, e.g. a base URL ending in a slash plus the
        // transactions path.
        binding.transactionsWebView.loadUrl("$url$TRANSACTIONS_URL_PATH", authHeader)
    }

    private fun isSameOrigin(target: Uri?, base: Uri): Boolean =
        target != null &&
            target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host != null &&
            target.host.equals(base.host, ignoreCase = true)

    /**
     * Undone only by a later emission from the connectivity observer.
     */
    private fun showOfflineLayout() {
        binding.transactionsWebView.visibility = View.GONE
        binding.webviewProgressBar.visibility = View.GONE
        binding.offlineLayout.visibility = View.VISIBLE
    }
}
