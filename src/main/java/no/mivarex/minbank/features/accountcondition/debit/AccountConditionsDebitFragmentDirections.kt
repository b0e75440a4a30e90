/*
 * Supplies the navigation request from the debit account-conditions screen to the card details
 * screen. Both companion functions end in the same private action class, whose id is the
 * Deposit-named action resource. Its arguments getter fills a fresh Bundle with cardId,
 * accountName and hasOrderInProgress.
 */
package no.mivarex.minbank.features.accountcondition.debit

import android.os.Bundle
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

public class AccountConditionsDebitFragmentDirections private constructor() {
  private data class ActionAccountConditionsDepositFragmentToCardDetailsFragment(
    public val cardId: String,
    public val accountName: String,
    public val hasOrderInProgress: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accountConditionsDepositFragment_to_cardDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardId", this.cardId)
        result.putString("accountName", this.accountName)
        result.putBoolean("hasOrderInProgress", this.hasOrderInProgress)
        return result
      }
  }

  public companion object {
    public fun actionToCardDetails(
      cardId: String,
      accountName: String,
      hasOrderInProgress: Boolean = false
    ): NavDirections =
        ActionAccountConditionsDepositFragmentToCardDetailsFragment(cardId, accountName,
        hasOrderInProgress)

    /** The same action under the name AccountConditionsDebitFragment calls. */
    public fun accountConditionsDebitToCardDetails(cardId: String, accountName: String): NavDirections =
        actionToCardDetails(cardId, accountName)
  }
}
