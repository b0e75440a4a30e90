package no.mivarex.minbank.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object AppComponent {

    /** True when the active network offers internet access. */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
