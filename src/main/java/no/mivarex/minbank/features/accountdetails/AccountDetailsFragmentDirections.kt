/*
 * Builds the NavDirections that the account details screen navigates with. Each companion factory
 * wraps its values in a private data class or an anonymous object whose actionId names the
 * destination and whose arguments hold them in a Bundle. The private constructor leaves the
 * companion functions as the only entry point. accountDetails and actionToProviderAccount hand off
 * to MinbankNavDirections.accountDetailsV2 instead of defining a local action. Since the local
 * direction classes are data classes, two calls with equal values give equal directions.
 */
package no.mivarex.minbank.features.accountdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.MinbankNavDirections
import java.io.Serializable
import strings.StringLookup

public abstract class AccountDetailsFragmentDirections private constructor() {
  /**
   * accountCredit is nullable and is put into the bundle even when null.
   */
  private data class ActionAccountDetailsFragmentToAccountConditionsCreditFragment(
    public val accountNumber: String,
    public val accountIdentifier: String,
    public val accountCredit: MoneyDto?
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_to_account_conditions_credit_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountNumber", this.accountNumber)
        result.putString("accountIdentifier", this.accountIdentifier)
        // Chooses the put method by checking at runtime which interface MoneyDto implements.
        // Parcelable is tested first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MoneyDto::class.java)) {
          result.putParcelable("accountCredit", this.accountCredit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MoneyDto::class.java)) {
          result.putSerializable("accountCredit", this.accountCredit as Serializable?)
        } else {
          // Reached only when MoneyDto implements neither interface, and then on every read of
          // arguments rather than at construction.
          throw UnsupportedOperationException(MoneyDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAccountDetailsFragmentToAccountConditionsDepositFragment(
    public val accountNumber: String,
    public val accountIdentifier: String
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_to_account_conditions_deposit_fragment

    /**
     * Both values are Strings, so the type dispatch used by the credit action is not needed here.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountNumber", this.accountNumber)
        result.putString("accountIdentifier", this.accountIdentifier)
        return result
      }
  }

  private data class ActionAccountDetailsFragmentToAccountFilterFragment(
    public val accountIdentifier: String?,
    public val displayName: String?
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_to_account_filter_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key for accountIdentifier comes from StringLookup on each read of arguments, unlike
        // the literal keys used elsewhere in this file.
        result.putString(StringLookup.get(11551), this.accountIdentifier)
        result.putString("displayName", this.displayName)
        return result
      }
  }

  private data class ActionAccountDetailsFragmentToCardDetailsFragment(
    public val cardId: String,
    public val accountName: String,
    public val hasOrderInProgress: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_to_card_details_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardId", this.cardId)
        result.putString("accountName", this.accountName)
        // putBoolean takes a primitive, so this argument has no null case.
        result.putBoolean("hasOrderInProgress", this.hasOrderInProgress)
        return result
      }
  }

  public companion object {
    /**
     * An internal account's details, opened from the overview's account rows: the details screen
     * reads the same three arguments as for an external account.
     */
    public fun accountDetails(accountNumber: String, accountType: String, accountKey: String): NavDirections =
        MinbankNavDirections.accountDetailsV2(accountNumber, accountType, accountKey)

    /**
     * A saving agreement of the account (SavingsAgreementLauncher names it): the standing order's
     * details, which read agreementId; accountNumber rides along.
     */
    public fun accountDetailsAction(agreementId: String, accountNumber: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = ResourceIds.action_to_saving_agreement_details
            // This Bundle is built once when the object is created. The data classes' getters
            // build a new Bundle on every read, but every reader of this direction gets the same
            // instance.
            override val arguments: Bundle = Bundle().apply {
                putString("agreementId", agreementId)
                putString("accountNumber", accountNumber)
            }
        }

    public fun actionToAccountConditionsCredit(
      accountNumber: String,
      accountIdentifier: String,
      accountCredit: MoneyDto?
    ): NavDirections = ActionAccountDetailsFragmentToAccountConditionsCreditFragment(accountNumber,
        accountIdentifier, accountCredit)

    public fun actionToAccountConditionsDeposit(accountNumber: String, accountIdentifier: String):
        NavDirections = ActionAccountDetailsFragmentToAccountConditionsDepositFragment(accountNumber,
        accountIdentifier)

    /**
     * The parameter accountId is stored as the direction's accountIdentifier, and both it and
     * displayName may be null.
     */
    public fun actionToAccountFilter(accountId: String?, displayName: String?): NavDirections =
        ActionAccountDetailsFragmentToAccountFilterFragment(accountId, displayName)

    public fun actionToCardDetails(
      cardId: String,
      accountName: String,
      hasOrderInProgress: Boolean
    ): NavDirections = ActionAccountDetailsFragmentToCardDetailsFragment(cardId, accountName,
        hasOrderInProgress)

    /**
     * Leads to the same destination as accountDetails, with the provider's type and id in place of
     * accountType and accountKey. providerId may be null here, while accountKey may not.
     */
    public fun actionToProviderAccount(
      accountIdentifier: String,
      providerType: String,
      providerId: String?
    ): NavDirections = 
        MinbankNavDirections.accountDetailsV2(accountIdentifier, providerType, providerId)
  }
}
