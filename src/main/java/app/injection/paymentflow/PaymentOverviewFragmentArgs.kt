/*
 * Builds the typed argument set for a payment screen from a navigation Bundle. fromBundle sets the
 * bundle's class loader, then reads eight keys in a fixed order. It applies the same rule to each:
 * absent keys take the constructor default, and present keys are cast to the declared type.
 * paymentType is mandatory and non-null, and startPaymentStep may be absent but never null. The
 * other five object arguments and animation are optional and may be null. Because the class is a
 * data class, equality, hashCode and copy() cover all eight values.
 */
package app.injection.paymentflow

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.PendingPaymentDto
import no.mivarex.minbank.models.dto.StandingOrderDto
import androidx.navigation.NavArgs

/**
 * paymentType alone has no default, so it is the one argument every caller must put in the bundle.
 * For example, a bundle with only paymentType gives startPaymentStep SUMMARY and six null fields.
 */
data class PaymentOverviewFragmentArgs(
    val paymentType: PaymentType,
    val animation: String? = null,
    val revealAnimParams: RevealAnimationParams? = null,
    val startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
    val pendingPayment: PendingPaymentDto? = null,
    val standingOrder: StandingOrderDto? = null,
    val initialPaymentData: PaymentFlowUIState? = null,
    val invoiceScannerNavArgs: InvoiceScannerNavArgs? = null
) : NavArgs {

    companion object FACTORY {
        /**
         * The androidx.navigation navArgs() delegate finds a static method named fromBundle taking
         * a Bundle by reflection. Changing either breaks argument loading when the fragment first
         * reads its args, not at build time.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentOverviewFragmentArgs {
            with(bundle) {
                // The loader must be in place before the first get, since that first read
                // unparcels every stored value. App-defined Parcelable classes such as these DTOs
                // need a loader that can find them.
                classLoader = PaymentOverviewFragmentArgs::class.java.classLoader
                // Evaluation follows the order of the named arguments below. With both a null
                // startPaymentStep and a missing paymentType, the startPaymentStep exception is
                // the one thrown.
                return PaymentOverviewFragmentArgs(
                    animation = if (containsKey("animation")) {
                        // A non-String value under "animation" yields null from getString rather
                        // than an exception.
                        getString("animation")
                    } else null,
                    revealAnimParams = if (containsKey("revealAnimParams")) {
                        // This condition checks the declared type, so it evaluates the same way on
                        // every call. Any failure to match the stored object surfaces only as a
                        // ClassCastException from the cast that follows, and a stored null passes
                        // through as null.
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
                        // A stored null is turned into IllegalArgumentException because the field
                        // is non-null. Omitting the key instead gives the SUMMARY default.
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
                        // Both failure modes for paymentType throw IllegalArgumentException with
                        // different messages. One covers a present key with a null value, the
                        // other an absent key.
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
                        // pendingPayment, standingOrder, initialPaymentData and
                        // invoiceScannerNavArgs all take null for an absent key or a stored null.
                        // The screen may receive any subset of them.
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
                    standingOrder = if (containsKey("standingOrder")) {
                        if (Parcelable::class.java.isAssignableFrom(StandingOrderDto::class.java) || Serializable::class.java.isAssignableFrom(
                                StandingOrderDto::class.java
                            )
                        ) {
                            get("standingOrder") as StandingOrderDto?
                        } else {
                            throw UnsupportedOperationException(
                                StandingOrderDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else null,
                    initialPaymentData = if (containsKey("initialPaymentData")) {
                        // The same nullable pattern applies here, so a stored value of a different
                        // class ends in ClassCastException rather than null.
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
                    } else null,
                    invoiceScannerNavArgs = if (containsKey("invoiceScannerNavArgs")) {
                        // invoiceScannerNavArgs is the last argument read. Any exception from an
                        // earlier key means this entry is never examined.
                        if (Parcelable::class.java.isAssignableFrom(InvoiceScannerNavArgs::class.java) || Serializable::class.java.isAssignableFrom(
                                InvoiceScannerNavArgs::class.java
                            )
                        ) {
                            get("invoiceScannerNavArgs") as InvoiceScannerNavArgs?
                        } else {
                            throw UnsupportedOperationException(
                                InvoiceScannerNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else null
                )
            }
        }
    }
}
