/*
 * Builds the navigation requests for the external-provider screens: companion functions return
 * either a plain ActionOnlyNavDirections for actions without arguments or one of the private
 * classes, which pair a global action id with an argument bundle. The bundle is rebuilt on every
 * read of arguments from the fields given at construction, and some keys come from StringLookup by
 * number instead of as literals. actionToConsent and actionToProviderSettings only forward to
 * externalProviderConsent and enableExternalAccount with chosen values.
 */
package app.flow.screens

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R
import strings.StringLookup

abstract class ExternalProviderDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so dismiss,
     * actionBack and finish pass nothing to their targets.
     */
    public fun dismiss(): NavDirections = ActionOnlyNavDirections(R.id.action_global_external_provider_dismiss)

    /**
     * With the defaults the target gets a null provider id and needProviderLogin false; the null
     * is still written into the bundle under its key.
     */
    public fun enableExternalAccount(
      externalProviderId: String? = null,
      needProviderLogin: Boolean = false
    ): NavDirections =
        ActionGlobalEnableExternalAccountFragment(externalProviderId, needProviderLogin)

    public fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.actionBack)

    public fun finish(): NavDirections = ActionOnlyNavDirections(R.id.action_global_external_provider_finish)

    public fun externalProviderAuthSuccess(uriString: String?): NavDirections = ActionGlobalExternalProviderAuthSuccessFragment(uriString)

    /** A receipt that the bank's web site shows. */
    public fun webReceipt(): NavDirections = ActionOnlyNavDirections(R.id.action_global_web_receipt)

    /** A receipt as a PDF, fetched from the link [uri]. */
    public fun pdfReceipt(uri: String): NavDirections = ActionGlobalPdfReceipt(uri)

    /**
     * The defaults give false, null and false; each value is written to the bundle, the null
     * included.
     */
    public fun externalProviderConsent(
      fromEnableExternalAccountArg: Boolean = false,
      providerIdArg: String? = null,
      isConsentUpdateFlow: Boolean = false
    ): NavDirections = ActionGlobalExternalProviderConsentFragment(fromEnableExternalAccountArg,
        providerIdArg, isConsentUpdateFlow)

    /** The providers screen's consent row: the terms, or with [startConsent] the accept/reject flow. */
    public fun actionToConsent(startConsent: Boolean = false): NavDirections =
        externalProviderConsent(isConsentUpdateFlow = startConsent)

    /** The providers screen's expired row: the provider's settings, logging in again. */
    public fun actionToProviderSettings(externalProviderId: String?, needProviderLogin: Boolean): NavDirections =
        enableExternalAccount(externalProviderId, needProviderLogin)
  }

  /**
   * As a data class its equals, hashCode and toString come from uri, where the other argument
   * classes here write them out by hand.
   */
  private data class ActionGlobalPdfReceipt(public val uri: String) : NavDirections {
    override val actionId: Int = R.id.action_global_pdf_receipt

    override val arguments: Bundle
      get() = Bundle().apply { putString("uri", uri) }
  }

  private class ActionGlobalEnableExternalAccountFragment(
    public val externalProviderId: String?,
    public val needProviderLogin: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_enable_external_account_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key for the provider id is whatever StringLookup returns for this number; a reader
        // must use that same key to find the value.
        result.putString(StringLookup.lookup(10572), this.externalProviderId)
        result.putBoolean("needProviderLogin", this.needProviderLogin)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalEnableExternalAccountFragment) return false
      if (this.externalProviderId != other.externalProviderId) return false
      if (this.needProviderLogin != other.needProviderLogin) return false
      return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
      // Example: a null provider id with needProviderLogin true gives 0, then 31 * 0 + 1 = 1; with
      // false it gives 0.
      var result = externalProviderId?.hashCode() ?: 0
      result = 31 * result + (if (needProviderLogin) 1 else 0)
      return result
    }

    override fun toString(): String = "ActionGlobalEnableExternalAccountFragment(externalProviderId=${this.externalProviderId}, needProviderLogin=${this.needProviderLogin})"
  }

  private class ActionGlobalExternalProviderAuthSuccessFragment(
    public val uriString: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_external_provider_auth_success_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // As with the provider id, the key comes from StringLookup by number, and a null uriString
        // is stored as a null value under it.
        result.putString(StringLookup.lookup(10581), this.uriString)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalExternalProviderAuthSuccessFragment) return false
      if (this.uriString != other.uriString) return false
      return true
    }

    override fun hashCode(): Int = this.uriString?.hashCode() ?: 0

    override fun toString(): String = "ActionGlobalExternalProviderAuthSuccessFragment(uriString=${this.uriString})"
  }

  private class ActionGlobalExternalProviderConsentFragment(
    public val fromEnableExternalAccountArg: Boolean,
    public val providerIdArg: String?,
    public val isConsentUpdateFlow: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_external_provider_consent_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only this first key is looked up by number; the other two are literal.
        result.putBoolean(StringLookup.lookup(10587), this.fromEnableExternalAccountArg)
        result.putString("providerIdArg", this.providerIdArg)
        result.putBoolean("isConsentUpdateFlow", this.isConsentUpdateFlow)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalExternalProviderConsentFragment) return false
      if (this.fromEnableExternalAccountArg != other.fromEnableExternalAccountArg) return false
      if (this.providerIdArg != other.providerIdArg) return false
      if (this.isConsentUpdateFlow != other.isConsentUpdateFlow) return false
      return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
      // Example: (true, null, true) gives 1, then 31 * 1 + 0 = 31, then 31 * 31 + 1 = 962.
      var result = if (fromEnableExternalAccountArg) 1 else 0
      result = 31 * result + (providerIdArg?.hashCode() ?: 0)
      result = 31 * result + (if (isConsentUpdateFlow) 1 else 0)
      return result
    }

    override fun toString(): String = "ActionGlobalExternalProviderConsentFragment(fromEnableExternalAccountArg=${this.fromEnableExternalAccountArg}, providerIdArg=${this.providerIdArg}, isConsentUpdateFlow=${this.isConsentUpdateFlow})"
  }
}
