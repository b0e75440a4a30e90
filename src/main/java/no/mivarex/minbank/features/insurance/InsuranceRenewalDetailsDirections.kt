/*
 * Builds the navigation action from the insurance details screen to the renewal details screen,
 * carrying the active and the renewed agreement. actionToRenewalDetails is the entry point, and
 * the private action class supplies the destination id and packs both agreements into a new Bundle
 * each time arguments is read.
 */
package no.mivarex.minbank.features.insurance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mivarex.minbank.R
import no.mivarex.minbank.models.dto.AgreementDetailsDto
import strings.StringLookup

public abstract class InsuranceRenewalDetailsDirections private constructor() {
  public companion object {
    public fun actionToRenewalDetails(activeAgreement: AgreementDetailsDto?,
        renewedAgreement: AgreementDetailsDto?): NavDirections =
        ActionInsuranceDetailsFragmentToInsuranceRenewalDetailsFragment(activeAgreement, renewedAgreement)
  }

  private data class ActionInsuranceDetailsFragmentToInsuranceRenewalDetailsFragment(
    public val activeAgreement: AgreementDetailsDto?,
    public val renewedAgreement: AgreementDetailsDto?,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToRenewalDetails

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The storage kind is chosen at runtime from the DTO class: Parcelable is checked first,
        // then Serializable, and a class that is neither makes reading arguments throw. A null
        // agreement is stored as null under its key.
        if (Parcelable::class.java.isAssignableFrom(AgreementDetailsDto::class.java)) {
          result.putParcelable("activeAgreement", this.activeAgreement as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AgreementDetailsDto::class.java)) {
          result.putSerializable("activeAgreement", this.activeAgreement as Serializable?)
        } else throw UnsupportedOperationException(AgreementDetailsDto::class.java.name +
            StringLookup.a(9574))
        // Both keys use the same type, so they always take the same branch as the first key.
        if (Parcelable::class.java.isAssignableFrom(AgreementDetailsDto::class.java)) {
          result.putParcelable("renewedAgreement", this.renewedAgreement as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AgreementDetailsDto::class.java)) {
          result.putSerializable("renewedAgreement", this.renewedAgreement as Serializable?)
        } else throw UnsupportedOperationException(AgreementDetailsDto::class.java.name +
            StringLookup.a(9574))
        return result
      }
  }
}
