/*
 * Builds the navigation request that leads from the credit account-conditions screen to the card
 * details screen. The private constructor and the private action class leave actionToCardDetails
 * in the companion as the only way to get one.
 */
package no.mivarex.minbank.features.accountcondition.credit

import android.os.Bundle
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

public class AccountConditionsCreditFragmentDirections private constructor() {
  private data class ActionAccountConditionsCreditFragmentToCardDetailsFragment(
    public val cardId: String,
    public val accountName: String,
    public val hasOrderInProgress: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accountConditionsCreditFragment_to_cardDetailsFragment

    /**
     * Builds a new Bundle on every read and always includes hasOrderInProgress, so the destination
     * sees false when the caller passed no value.
     */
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
        ActionAccountConditionsCreditFragmentToCardDetailsFragment(cardId, accountName,
        hasOrderInProgress)
  }
}
