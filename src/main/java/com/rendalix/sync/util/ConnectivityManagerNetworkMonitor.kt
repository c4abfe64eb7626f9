/*
 * Turns ConnectivityManager callbacks into a cold Flow. Each collector registers its own callback,
 * first receives the current state, then gets one value per network gained or lost, and the
 * callback is unregistered when collection ends. conflate keeps only the newest value for a slow
 * collector.
 */
package com.rendalix.sync.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import com.google.samples.apps.nowinandroid.core.data.util.NetworkMonitor
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Reports whether any network with internet capability is connected, from the system's
 * ConnectivityManager callbacks.
 */
class ConnectivityManagerNetworkMonitor @Inject constructor(
    private val context: Context,
) : NetworkMonitor {
    override val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService<ConnectivityManager>()
        // Without the system service the flow emits false once and completes.
        if (connectivityManager == null) {
            channel.trySend(false)
            channel.close()
            return@callbackFlow
        }
        // Counts every connected network, so losing one of two still reports true: with Wi-Fi and
        // mobile up, losing Wi-Fi leaves set size 1 and emits true.
        val networks = mutableSetOf<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networks += network
                channel.trySend(true)
            }

            override fun onLost(network: Network) {
                networks -= network
                channel.trySend(networks.isNotEmpty())
            }
        }
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback,
        )
        // Sent after registering, so a change occurring afterward still arrives through the
        // callback; no active network gives null capabilities and so false.
        channel.trySend(
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
        )
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.conflate()
}
