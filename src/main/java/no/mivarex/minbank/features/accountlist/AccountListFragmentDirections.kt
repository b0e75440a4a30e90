/*
 * Builds the navigation action that opens account details from the account list, carrying an
 * account identifier and a provider type. The outer class has a private constructor, so callers
 * can only get the action through the companion factory, typed as plain NavDirections.
 */
package no.mivarex.minbank.features.accountlist

import android.os.Bundle
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

abstract class AccountListFragmentDirections private constructor() {
  private class ActionToAccountDetails(
    private val accountIdentifier: String,
    private val providerType: String,
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionToAccountDetails

    /**
     * A new Bundle is built on every read, with both strings stored under their parameter names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountIdentifier", this.accountIdentifier)
        result.putString("providerType", this.providerType)
        return result
      }

    /**
     * Two actions are equal only when both strings match. hashCode agrees with this, computing 31
     * times the identifier hash plus the provider hash.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToAccountDetails) return false
      if (this.accountIdentifier != other.accountIdentifier) return false
      if (this.providerType != other.providerType) return false
      return true
    }

    override fun hashCode(): Int {
      return accountIdentifier.hashCode() * 31 + providerType.hashCode()
    }

    override fun toString(): String =
        "ActionAccountlistFragmentToAccountDetailsFragmentV2(accountIdentifier=${this.accountIdentifier}, providerType=${this.providerType})"
  }

  companion object {
    public fun actionToAccountDetails(accountIdentifier: String, providerType: String):
        NavDirections = ActionToAccountDetails(accountIdentifier, providerType)
  }
}
