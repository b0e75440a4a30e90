/*
 * Turns a navigation argument Bundle into a typed, immutable set of screen inputs. The companion's
 * fromBundle reads each key in turn. A missing optional key gets its default, and a present key is
 * cast to its declared type. paymentType must be present and non-null, or construction fails. The
 * bundle's class loader is set before any read so stored Parcelable values can be rebuilt. As a
 * data class, two instances holding the same six values are equal, and copy() gives variants
 * without rereading a bundle.
 */
package app.injection.paymentflow

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto
import no.mivarex.minbank.models.dto.DirectDebitDetailsDto
import no.mivarex.minbank.models.dto.PaymentType
import androidx.navigation.NavArgs

/**
 * paymentType is the only parameter without a default, so it is the only required argument. A
 * bundle holding just paymentType yields startPaymentStep SUMMARY and the other four fields null.
 */
data class AvtalegiroOverviewFragmentArgs(
    val paymentType: PaymentType,
    val animation: String? = null,
    val revealAnimParams: RevealAnimationParams? = null,
    val startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
    val avtalegiroProposal: AvtalegiroProposalDto? = null,
    val directDebitDetails: DirectDebitDetailsDto? = null
) : NavArgs {

    companion object FACTORY {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvtalegiroOverviewFragmentArgs {
            with(bundle) {
                // This must happen before the first get. Reading a Bundle that came from a Parcel
                // unparcels its contents with this loader, and a default loader may not find the
                // app's own Parcelable classes.
                classLoader = AvtalegiroOverviewFragmentArgs::class.java.classLoader
                // Named arguments run in the order written here, not in constructor order. If
                // several keys are bad, the exception seen comes from the first failing key below.
                return AvtalegiroOverviewFragmentArgs(
                    animation = if (containsKey("animation")) {
                        // getString returns null for a present key whose value is not a String,
                        // instead of throwing like the casts used for the other keys.
                        getString("animation")
                    } else null,
                    revealAnimParams = if (containsKey("revealAnimParams")) {
                        // The check looks at the declared class, not the stored value, so it gives
                        // the same result on every call. The cast after it lets a null value
                        // through and throws ClassCastException if the stored object is of another
                        // type.
                        if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java) || Serializable::class.java.isAssignableFrom(
                                RevealAnimationParams::class.java
                            )
                        ) {
                            get("revealAnimParams") as RevealAnimationParams?
                        } else {
                            throw UnsupportedOperationException(
                                RevealAnimationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else null,
                    startPaymentStep = if (containsKey("startPaymentStep")) {
                        // Unlike the nullable keys, a present key mapped to null is rejected here.
                        // A null stored under "startPaymentStep" throws IllegalArgumentException,
                        // while leaving the key out gives SUMMARY.
                        if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java) || Serializable::class.java.isAssignableFrom(
                                PaymentStep::class.java
                            )
                        ) {
                            get("startPaymentStep") as PaymentStep?
                                ?: throw IllegalArgumentException("Argument \"startPaymentStep\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(
                                PaymentStep::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else PaymentStep.SUMMARY,
                    paymentType = if (containsKey("paymentType")) {
                        // There is no fallback for paymentType: an absent key and a null value
                        // both throw IllegalArgumentException, so every navigation to this screen
                        // has to supply it.
                        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) || Serializable::class.java.isAssignableFrom(
                                PaymentType::class.java
                            )
                        ) {
                            get("paymentType") as PaymentType?
                                ?: throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(
                                PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue"),
                    avtalegiroProposal = if (containsKey("avtalegiroProposal")) {
                        // avtalegiroProposal and directDebitDetails follow the nullable pattern:
                        // an absent key and a present null value both end up as null.
                        if (Parcelable::class.java.isAssignableFrom(AvtalegiroProposalDto::class.java) || Serializable::class.java.isAssignableFrom(
                                AvtalegiroProposalDto::class.java
                            )
                        ) {
                            get("avtalegiroProposal") as AvtalegiroProposalDto?
                        } else {
                            throw UnsupportedOperationException(
                                AvtalegiroProposalDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else null,
                    directDebitDetails = if (containsKey("directDebitDetails")) {
                        if (Parcelable::class.java.isAssignableFrom(DirectDebitDetailsDto::class.java) || Serializable::class.java.isAssignableFrom(
                                DirectDebitDetailsDto::class.java
                            )
                        ) {
                            get("directDebitDetails") as DirectDebitDetailsDto?
                        } else {
                            throw UnsupportedOperationException(
                                DirectDebitDetailsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else null
                )
            }
        }
    }
}
