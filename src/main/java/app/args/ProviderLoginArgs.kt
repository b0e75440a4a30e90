/*
 * Rebuilds the provider-login navigation arguments from a Bundle, where an absent
 * externalProviderId stays null and an absent needProviderLogin becomes false.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProviderLoginArgs(
    val externalProviderId: String?,
    val needProviderLogin: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProviderLoginArgs {
            bundle.classLoader = ProviderLoginArgs::class.java.classLoader
            // Starts as null and is overwritten only when the key exists; a key stored with a null
            // value also yields null.
            var externalProviderId: String? = null
            if (bundle.containsKey("externalProviderId")) {
                externalProviderId = bundle.getString("externalProviderId")
            }
            val needProviderLogin: Boolean = if (bundle.containsKey("needProviderLogin")) {
                bundle.getBoolean("needProviderLogin")
            } else {
                false
            }
            return ProviderLoginArgs(externalProviderId, needProviderLogin)
        }
    }
}
