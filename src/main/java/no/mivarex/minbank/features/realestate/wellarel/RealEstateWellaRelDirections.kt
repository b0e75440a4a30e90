package no.mivarex.minbank.features.realestate.wellarel

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class RealEstateWellaRelDirections private constructor() {
  private data class ActionRealEstateWellaRelToRealEstateWellaRelCosts(
    public val agreementId: String
  ) : NavDirections {
    public override val actionId: Int = no.mivarex.minbank.R.id.action_realEstateWellaRel_to_realEstateWellaRelCosts

    /**
     * Builds a new Bundle on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keep this key as "agreementId"; both readers in WellaRelFragmentArgs look up the
        // same key.
        result.putString("agreementId", this.agreementId)
        return result
      }
  }

  public companion object {
    /**
     * Different action id from actionToCosts, and it passes no arguments.
     */
    public fun actionToDefaultCosts(): NavDirections =
        ActionOnlyNavDirections(no.mivarex.minbank.R.id.action_realEstateWellaRel_to_realEstateWellaRelCosts_default)

    /** Back from the letter screen (the event its general-conditions row sends): the action pops the letter screen. */
    public fun dismiss(): NavDirections =
        ActionOnlyNavDirections(no.mivarex.minbank.R.id.action_realEstateWellaRel_dismiss)

    public fun actionToCosts(agreementId: String): NavDirections =
        ActionRealEstateWellaRelToRealEstateWellaRelCosts(agreementId)
  }
}
