/*
 * Shows a KPI dashboard web page in a WebView, loaded with request headers supplied by
 * WebviewViewModel. Once the view exists, the fragment asks the view model for URL info and
 * observes two LiveData values. The connectivity value switches between the WebView and an offline
 * layout. Each URL and header pair configures the WebView and loads the dashboard. Navigations to
 * the base URL's origin get the headers again, others load without them, and any load or HTTP
 * error switches to the offline layout.
 */
package ee.pelrirex.paygeeapp.salesdashboard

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
import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import ee.pelrirex.paygeeapp.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class SalesDashboardFragment : Fragment() {
    private var salesDashboardWebView: WebView? = null
    private var offlineLayout: View? = null
    private var webViewProgressBar: ProgressBar? = null
    private val viewModel: WebviewViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sales_dashboard_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        salesDashboardWebView = view.findViewById(R.id.dashboardWebView)
        webViewProgressBar = view.findViewById(R.id.webviewProgressBar)
        offlineLayout = view.findViewById(R.id.offlineLayout)
        // LiveData hands its latest value to a new active observer, so a URL that is set before
        // observe is called still reaches setupWebView.
        viewModel.loadUrlInfo()
        viewModel.deviceConnectedLiveData.observe(viewLifecycleOwner, {
            salesDashboardWebView?.isVisible = it
            webViewProgressBar?.isVisible = it
            offlineLayout?.isVisible = !it
        })
        viewModel.urlLiveData.observe(viewLifecycleOwner, {
            setupWebView(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyUi()
    }

    /**
     * The pair holds the base URL first and the request headers second. The base is parsed once so
     * that later navigations can be compared with its origin.
     */
    private fun setupWebView(authorizedUrl: Pair<String, Map<String, String>>) {
        val (url, authHeader) = authorizedUrl
        val baseUri = Uri.parse(url)
        salesDashboardWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                webViewProgressBar?.progress = newProgress
            }
        }
        salesDashboardWebView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
            useWideViewPort = false
        }
        salesDashboardWebView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webViewProgressBar?.isVisible = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                if (view != null) {
                    val target = request?.url
                    if (target != null && isSameOrigin(target, baseUri)) {
                        view.loadUrl(target.toString(), authHeader)
                    } else {
                        view.loadUrl(target?.toString() ?: "")
                    }
                    // Returning true stops the WebView from navigating by itself, so every
                    // navigation goes through one of the loadUrl calls above.
                    true
                } else true

            // This is the older string overload, which reloads the URL without headers whatever
            // its origin.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String) =
                if (view != null) {
                    view.loadUrl(url)
                    true
                } else true

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webViewProgressBar?.isVisible = false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // The error callbacks also fire for failed subresources, so a single broken asset
                // or HTTP error status hides the whole page.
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
        salesDashboardWebView?.loadUrl("${url}$DASHBOARD_URL_PATH", authHeader)
    }
    companion object {
        const val DASHBOARD_URL_PATH = "contractors/me/kpi_dashboard"
    }

    private fun isSameOrigin(target: Uri, base: Uri): Boolean =
        target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true) &&
            target.port == base.port

    private fun showOfflineLayout() {
        salesDashboardWebView?.isVisible = false
        webViewProgressBar?.isVisible = false
        offlineLayout?.isVisible = true
    }

    /**
     * Nulling the views frees the destroyed hierarchy, and callbacks that fire later do nothing
     * because every access uses a safe call.
     */
    private fun destroyUi() {
        salesDashboardWebView = null
        webViewProgressBar = null
        offlineLayout = null
    }
}
