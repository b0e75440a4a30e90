/*
 * Rebuilds the typed inputs of a screen from its navigation argument Bundle through the
 * companion's fromBundle. The bundle first gets this class's loader, so Parcelable values stored
 * in it can be unparcelled. Each key is then checked with containsKey. A missing key falls back to
 * the constructor default, or throws for paymentType, which has none. A present key is cast to its
 * declared type, and null is refused only for paymentType and startPaymentStep. The resulting data
 * class carries seven values and compares by all of them.
 */
package app.injection.paymentflow

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.PendingPaymentDto
import androidx.navigation.NavArgs

/**
 * Only paymentType is required. With a bundle containing just paymentType, startPaymentStep
 * becomes SUMMARY and pendingPayment, invoice, initialPaymentData, animation and revealAnimParams
 * stay null.
 */
data class InvoiceOverviewFragmentArgs(
    val paymentType: PaymentType,
    val animation: String? = null,
    val revealAnimParams: RevealAnimationParams? = null,
    val startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
    val pendingPayment: PendingPaymentDto? = null,
    val invoice: InvoiceDto? = null,
    val initialPaymentData: PaymentFlowUIState? = null
) : NavArgs {

    companion object FACTORY {
        /**
         * A static fromBundle(Bundle) is what the androidx.navigation navArgs() delegate looks up
         * by reflection. Its name and signature must stay as they are for that path to keep
         * working.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceOverviewFragmentArgs {
            with(bundle) {
                // This is set before any value is read, because unparcelling happens lazily on
                // first access and uses the bundle's class loader to resolve app classes.
                classLoader = InvoiceOverviewFragmentArgs::class.java.classLoader
                // The arguments below are evaluated top to bottom. A bad animation or
                // revealAnimParams entry therefore fails before a missing paymentType is ever
                // noticed.
                return InvoiceOverviewFragmentArgs(
                    animation = if (containsKey("animation")) {
                        // A wrong-typed value here quietly becomes null, because getString does
                        // not throw on a type mismatch.
                        getString("animation")
                    } else null,
                    revealAnimParams = if (containsKey("revealAnimParams")) {
                        // The Parcelable/Serializable test depends only on the declared class, so
                        // it passes or fails the same way each time. A value of the wrong runtime
                        // type makes the nullable cast throw ClassCastException, while a stored
                        // null is accepted.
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
                        // Two cases differ here: a missing key yields SUMMARY, but a key present
                        // with a null value throws IllegalArgumentException because the property
                        // is non-null.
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
                        // A missing key and a null value both end in IllegalArgumentException. No
                        // bundle without a usable paymentType produces an instance.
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
                    pendingPayment = if (containsKey("pendingPayment")) {
                        // pendingPayment, invoice and initialPaymentData are all optional. A
                        // missing key or a stored null leaves the field null, so the screen must
                        // handle any combination of the three being absent.
                        if (Parcelable::class.java.isAssignableFrom(PendingPaymentDto::class.java) || Serializable::class.java.isAssignableFrom(
                                PendingPaymentDto::class.java
                            )
                        ) {
                            get("pendingPayment") as PendingPaymentDto?
                        } else {
                            throw UnsupportedOperationException(
                                PendingPaymentDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else null,
                    invoice = if (containsKey("invoice")) {
                        if (Parcelable::class.java.isAssignableFrom(InvoiceDto::class.java) || Serializable::class.java.isAssignableFrom(
                                InvoiceDto::class.java
                            )
                        ) {
                            get("invoice") as InvoiceDto?
                        } else {
                            throw UnsupportedOperationException(
                                InvoiceDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else null,
                    initialPaymentData = if (containsKey("initialPaymentData")) {
                        // initialPaymentData is read like the other optional objects. A stored
                        // value of another class fails the cast with ClassCastException rather
                        // than becoming null.
                        if (Parcelable::class.java.isAssignableFrom(PaymentFlowUIState::class.java) || Serializable::class.java.isAssignableFrom(
                                PaymentFlowUIState::class.java
                            )
                        ) {
                            get("initialPaymentData") as PaymentFlowUIState?
                        } else {
                            throw UnsupportedOperationException(
                                PaymentFlowUIState::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else null
                )
            }
        }
    }
}
