package com.netflix.mediaclient.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.util.Request as ConnectivityUtils
import com.netflix.mediaclient.util.ThreadUtils

/**
 * A base Activity that listen to network change to notify the error screen of any network
 * availability.
 * If using another Activity base class, make sure that the same changes here are reflected there.
 */
abstract class SdkBaseActivity : NetflixActivity() {

    companion object {
        const val TAG = "SdkBaseActivity"

        private fun notifyNetworkChange(activity: SdkBaseActivity) {
            if (!ConnectivityUtils.isOffline(activity)) {
                activity.onNetworkChange()
            }
        }
    }

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Kept as one instance so removeCallbacks can cancel a pending notification before the next
     * one is posted.
     */
    internal val networkChangeRunnable = Runnable {
        // Going offline is not forwarded. onNetworkChange runs only when connectivity is present
        // once the delay ends.
        notifyNetworkChange(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtains the VisibilityCounterViewModel for this activity's scope as soon as the activity
        // is created.
        ViewModelProvider(this).get(VisibilityCounterViewModel::class.java)

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Without a handler, these callbacks arrive on a ConnectivityManager thread.
                // handleNetworkChanged moves the work to the main looper.
                handleNetworkChanged()
            }

            override fun onLost(network: Network) {
                handleNetworkChanged()
            }
        }
        // Define the network request parameters
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // Get the ConnectivityManager system service
        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager

        // Register the network callback
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onDestroy() {
        // Get the ConnectivityManager system service
        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // Unregister the network callback to release any resources
        connectivityManager.unregisterNetworkCallback(networkCallback)
        ThreadUtils.mainHandler.removeCallbacks(networkChangeRunnable)
        super.onDestroy()
    }

    // Debounces bursts of network callbacks into a single notification
    private fun handleNetworkChanged() {
        // For example, onLost followed by onAvailable 300 ms later produces one notification 1000
        // ms after the onAvailable.
        ThreadUtils.mainHandler.removeCallbacks(networkChangeRunnable)
        ThreadUtils.mainHandler.postDelayed(networkChangeRunnable, 1000L)
    }

    open fun onNetworkChange() {
        // overridden in subclasses
    }
}
