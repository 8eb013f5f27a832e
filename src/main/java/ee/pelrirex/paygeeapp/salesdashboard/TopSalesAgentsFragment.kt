/*
 * Shows a remote sales-agent ranking page in a WebView and sends the authorization headers
 * supplied by WebviewViewModel. onViewCreated binds the views and asks the view model for the URL
 * data. It then observes two streams: connectivity switches between the WebView and an offline
 * layout, and the URL-and-headers pair configures the WebView and loads it. Navigations that keep
 * the base URL's scheme, host and port carry the headers, while others load without them. Load or
 * HTTP errors switch to the offline layout, and the view references are cleared in onDestroyView.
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
import androidx.fragment.app.Fragment
import ee.pelrirex.paygeeapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopSalesAgentsFragment : Fragment() {

    private val viewModel by viewModel<WebviewViewModel>()
    /**
     * These stay nullable because the views exist only between onViewCreated and onDestroyView,
     * and every use goes through ?. so late callbacks do nothing.
     */
    private var topSalesAgentWebView: WebView? = null
    private var webViewProgressBar: ProgressBar? = null
    private var offlineLayout: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.top_sales_agents_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        topSalesAgentWebView = view.findViewById(R.id.topSalesAgentsWebView)
        webViewProgressBar = view.findViewById(R.id.webviewProgressBar)
        offlineLayout = view.findViewById(R.id.offlineLayout)
        // The call is made before the observers are attached, but LiveData hands its latest value
        // to each new observer, so nothing is lost.
        viewModel.loadUrlInfo()

        // True shows the WebView and progress bar and false shows only the offline layout; the
        // page is not reloaded when connectivity returns.
        viewModel.deviceConnectedLiveData.observe(viewLifecycleOwner) {
            topSalesAgentWebView?.visibility = if (it) View.VISIBLE else View.GONE
            webViewProgressBar?.visibility = if (it) View.VISIBLE else View.GONE
            offlineLayout?.visibility = if (it) View.GONE else View.VISIBLE
        }

        // Each emission replaces both clients and loads the page again.
        viewModel.urlLiveData.observe(viewLifecycleOwner) { authorizedUrl ->
            setupWebView(authorizedUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyUi()
    }

    private fun setupWebView(authorizedUrl: Pair<String, Map<String, String>>) {

        val baseUrl = authorizedUrl.first
        val authHeader = authorizedUrl.second

        topSalesAgentWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                webViewProgressBar?.progress = newProgress
            }
        }
        topSalesAgentWebView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
            useWideViewPort = false
        }

        topSalesAgentWebView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webViewProgressBar?.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request gives an empty target string.
                val target = request?.url?.toString() ?: ""
                // Headers are attached only for the base origin, so other hosts do not receive
                // them.
                if (isSameOrigin(request?.url, baseUrl)) {
                    view?.loadUrl(target, authHeader)
                } else {
                    view?.loadUrl(target)
                }
                // Returning true stops the WebView's own load, because one of the explicit loadUrl
                // calls above has already started.
                return true
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean {
                // This older overload loads every URL without the auth headers.
                view?.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webViewProgressBar?.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This also fires for failed subresources, so a single failed asset hides the
                // whole page.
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
        // The base URL is joined as plain text, so it needs a trailing slash; without one, the
        // path is glued onto the last segment.
        val url = "$baseUrl$TOP_SALES_AGENT_URL_PATH"
        topSalesAgentWebView?.loadUrl(url, authHeader)
    }

    /**
     * Uri.getPort returns -1 when no port is written, so a base without a port and a target with
     * an explicit default port compare unequal. A base with no host, such as an unparsable string,
     * never matches.
     */
    private fun isSameOrigin(target: Uri?, baseUrl: String): Boolean {
        if (target == null) return false
        val base = Uri.parse(baseUrl)
        return base.host != null &&
            base.scheme.equals(target.scheme, ignoreCase = true) &&
            base.host.equals(target.host, ignoreCase = true) &&
            base.port == target.port
    }

    private fun showOfflineLayout() {
        topSalesAgentWebView?.visibility = View.GONE
        webViewProgressBar?.visibility = View.GONE
        offlineLayout?.visibility = View.VISIBLE
    }

    private fun destroyUi() {
        // Dropping the references keeps destroyed views from being held while the fragment
        // instance lives on.
        topSalesAgentWebView = null
        webViewProgressBar = null
        offlineLayout = null
    }

    companion object {
        const val TOP_SALES_AGENT_URL_PATH = "contractors/sales_agent_toplist"
    }
}
