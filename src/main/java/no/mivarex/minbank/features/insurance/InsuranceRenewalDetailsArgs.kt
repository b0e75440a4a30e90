/*
 * Holds the agreementId navigation argument for the renewal details screen and rebuilds it from a
 * Bundle.
 */
package no.mivarex.minbank.features.insurance

import android.os.Bundle
import androidx.navigation.NavArgs
import strings.StringLookup

data class InsuranceRenewalDetailsArgs(
    public val agreementId: kotlin.String?,
) : NavArgs {
  public override fun toString(): String = StringLookup.a(14940) + agreementId + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InsuranceRenewalDetailsArgs {
      bundle.classLoader = InsuranceRenewalDetailsArgs::class.java.classLoader
      val __agreementId : kotlin.String?
      if (bundle.containsKey("agreementId")) {
        __agreementId = bundle.getString("agreementId")
      } else {
        throw IllegalArgumentException("Required argument \"agreementId\" is missing and does not have an android:defaultValue")
      }
      return InsuranceRenewalDetailsArgs(__agreementId)
    }
  }
}
