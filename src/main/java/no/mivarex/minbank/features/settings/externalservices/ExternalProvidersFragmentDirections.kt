/*
 * Builds navigation directions from the external-providers screen to the enable-external-account
 * screen, packing a provider id and a login flag into a Bundle for the destination. Callers reach
 * the private action class only through the companion's factory functions.
 */
package no.mivarex.minbank.features.settings.externalservices

import app.flow.screens.ResourceIds
import strings.StringLookup

internal abstract class ExternalProvidersFragmentDirections {

    private data class ActionExternalProvidersFragmentToEnableExternalAccountFragment(
        val externalProviderId: String?,
        val needProviderLogin: Boolean
    ) : androidx.navigation.NavDirections {
        
        override val actionId = ResourceIds.actionExternalProvidersFragmentToEnableExternalAccountFragment
        
        /**
         * The getter builds a new Bundle on each read. A null externalProviderId is stored as a
         * null string under the key that StringLookup returns.
         */
        override val arguments: android.os.Bundle
            get() {
                val bundle = android.os.Bundle()
                bundle.putString(StringLookup.get(7724), externalProviderId)
                bundle.putBoolean("needProviderLogin", needProviderLogin)
                return bundle
            }
    }

    companion object {
        /**
         * With no arguments this gives a null id and needProviderLogin false.
         */
        fun create(
            externalProviderId: String? = null,
            needProviderLogin: Boolean = false
        ): androidx.navigation.NavDirections = 
            ActionExternalProvidersFragmentToEnableExternalAccountFragment(externalProviderId, needProviderLogin)

        /** A provider's row: its details (the enable-external-account screen). */
        fun actionToExternalProviderDetails(externalProviderId: String?): androidx.navigation.NavDirections =
            create(externalProviderId)
    }
}
