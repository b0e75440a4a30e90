/*
 * Builds the navigation action from the inactive-providers screen to the account-enabling screen.
 * The companion factory is the only way to get one, and the private data class turns its two
 * values into the Bundle that the navigation component reads.
 */
package no.mivarex.minbank.features.settings.externalservices.inactive

import android.os.Bundle
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import strings.StringLookup

public class InactiveExternalProvidersFragmentDirections private constructor() {
  private data class ActionInactiveExternalProvidersFragmentToEnableExternalAccountFragment(
    public val externalProviderId: String? = null,
    public val needProviderLogin: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.enableExternalAccountAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The provider id key comes from the string lookup rather than a literal, and a null id is
        // stored as a null entry.
        result.putString(StringLookup.a(12950), this.externalProviderId)
        result.putBoolean("needProviderLogin", this.needProviderLogin)
        return result
      }
  }

  public companion object {
    public fun actionInactiveExternalProvidersFragmentToEnableExternalAccountFragment(
      externalProviderId: String? = null,
      needProviderLogin: Boolean = false,
    ): NavDirections =
        ActionInactiveExternalProvidersFragmentToEnableExternalAccountFragment(externalProviderId,
            needProviderLogin)
  }
}
