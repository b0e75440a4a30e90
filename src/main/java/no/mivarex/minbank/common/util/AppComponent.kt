package no.mivarex.minbank.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.internal.GeneratedComponentManagerHolder
import injection.ApplicationComponent

object AppComponent {

    /** True when the active network offers internet access. */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** True when the active network offers internet access. */
    fun isConnectedToNetwork(context: Context): Boolean = isNetworkAvailable(context)

    /** True while a user is signed in. */
    fun isLoggedIn(context: Context): Boolean = graph(context).sessionManager.isLoggedIn

    /** True when the signed-in session has run out. */
    fun isSessionExpired(context: Context): Boolean = graph(context).heartbeatService.isSessionExpired()

    private fun graph(context: Context) =
        (context.applicationContext as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
}
