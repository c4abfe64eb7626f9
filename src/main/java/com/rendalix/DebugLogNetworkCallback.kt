/*
 * Network callback that only logs connectivity events through Timber under one tag. It logs
 * availability at info, capability and link-property changes at debug, and loss at warning. It
 * holds no state and emits nothing until registered with a ConnectivityManager.
 */
package com.rendalix

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import timber.log.Timber

class DebugLogNetworkCallback : ConnectivityManager.NetworkCallback() {
	@JvmField
	val TAG = "ConnectivityManager"

	override fun onAvailable(network: Network) {
		Timber.tag(TAG).i("onAvailable: network=$network")
	}

	override fun onCapabilitiesChanged(
		network: Network,
		networkCapabilities: NetworkCapabilities
	) {
		Timber.tag(TAG).d("onCapabilitiesChanged: networkCapabilities=$networkCapabilities")
	}

	override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
		Timber.tag(TAG).d("onLinkPropertiesChanged: linkProperties=$linkProperties")
	}

	override fun onLost(network: Network) {
		Timber.tag(TAG).w("onLost: lastNetwork=$network")
	}
}
