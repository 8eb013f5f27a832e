/*
 * Reports whether the active network claims internet capability, without checking that a server is
 * actually reachable.
 */
package ee.pelrirex.data.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ee.pelrirex.domain.util.NetworkChecker

class NetworkCheckerImpl(private val context: Context) : NetworkChecker {

    override fun isDeviceConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no known capabilities for it, reads as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
