/*
 * Rebuilds the transfer overview screen's navigation arguments from a Bundle. The typed keys
 * follow the same per-key pattern as the fixed-saving arguments, with pendingPayment added. Each
 * key is read only when present, checked against its declared type, cast, and then defaulted, left
 * null or rejected. source and uri are read last and directly, with no containsKey or type check.
 * They are also the only constructor parameters with default values.
 */
package app.injection.paymentflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.PendingPaymentDto
import no.mivarex.minbank.models.dto.StandingOrderDto

/**
 * Because source and uri have defaults, code that builds this class directly can omit them;
 * fromBundle always passes both explicitly.
 */
data class TransferOverviewFragmentArgs(
  val paymentType: PaymentType,
  val animation: String?,
  val revealAnimParams: RevealAnimationParams?,
  val startPaymentStep: PaymentStep,
  val pendingPayment: PendingPaymentDto?,
  val standingOrder: StandingOrderDto?,
  val initialPaymentData: PaymentFlowUIState?,
  // A payment opened from outside the app (its source and link), read by TransferOverviewFragment; null when absent.
  val source: String? = null,
  val uri: android.net.Uri? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TransferOverviewFragmentArgs {
      // The class loader must be set before the typed reads below, including getParcelable for
      // uri, so that the app's own classes can be unmarshalled. This changes the caller's Bundle.
      bundle.classLoader = TransferOverviewFragmentArgs::class.java.classLoader
      val __animation : String?
      if (bundle.containsKey("animation")) {
        __animation = bundle.getString("animation")
      } else {
        __animation = null
      }
      val __revealAnimParams : RevealAnimationParams?
      if (bundle.containsKey("revealAnimParams")) {
        // The check is fixed per class, so it never depends on what the Bundle holds; it throws
        // only if the type is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
          __revealAnimParams = bundle.get("revealAnimParams") as RevealAnimationParams?
        } else {
          throw UnsupportedOperationException(RevealAnimationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __revealAnimParams = null
      }
      val __startPaymentStep : PaymentStep?
      if (bundle.containsKey("startPaymentStep")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentStep::class.java)) {
          __startPaymentStep = bundle.get("startPaymentStep") as PaymentStep?
        } else {
          throw UnsupportedOperationException(PaymentStep::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected here, while an absent key gets SUMMARY below.
        if (__startPaymentStep == null) {
          throw IllegalArgumentException("Argument \"startPaymentStep\" is marked as non-null but was passed a null value.")
        }
      } else {
        __startPaymentStep = PaymentStep.SUMMARY
      }
      val __paymentType : PaymentType?
      if (bundle.containsKey("paymentType")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          __paymentType = bundle.get("paymentType") as PaymentType?
        } else {
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // paymentType has no default: it fails both when the key is absent and when it holds null.
        if (__paymentType == null) {
          throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
      }
      // pendingPayment is optional. An absent key and a stored null both yield null, and only a
      // value of another type fails, with ClassCastException from the cast.
      val __pendingPayment : PendingPaymentDto?
      if (bundle.containsKey("pendingPayment")) {
        if (Parcelable::class.java.isAssignableFrom(PendingPaymentDto::class.java) ||
            Serializable::class.java.isAssignableFrom(PendingPaymentDto::class.java)) {
          __pendingPayment = bundle.get("pendingPayment") as PendingPaymentDto?
        } else {
          throw UnsupportedOperationException(PendingPaymentDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __pendingPayment = null
      }
      val __standingOrder : StandingOrderDto?
      if (bundle.containsKey("standingOrder")) {
        if (Parcelable::class.java.isAssignableFrom(StandingOrderDto::class.java) ||
            Serializable::class.java.isAssignableFrom(StandingOrderDto::class.java)) {
          __standingOrder = bundle.get("standingOrder") as StandingOrderDto?
        } else {
          throw UnsupportedOperationException(StandingOrderDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __standingOrder = null
      }
      // Example: a Bundle holding paymentType and pendingPayment gives startPaymentStep SUMMARY,
      // that pendingPayment, and null for standingOrder, initialPaymentData and the remaining
      // optional arguments.
      val __initialPaymentData : PaymentFlowUIState?
      if (bundle.containsKey("initialPaymentData")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentFlowUIState::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
          __initialPaymentData = bundle.get("initialPaymentData") as PaymentFlowUIState?
        } else {
          throw UnsupportedOperationException(PaymentFlowUIState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __initialPaymentData = null
      }
      // The arguments are positional and their order differs from the reading order: paymentType
      // comes first, and pendingPayment sits between startPaymentStep and standingOrder.
      return TransferOverviewFragmentArgs(__paymentType,
          __animation,
          __revealAnimParams,
          __startPaymentStep,
          __pendingPayment,
          __standingOrder,
          __initialPaymentData,
          bundle.getString("source"),
          bundle.getParcelable("uri"))
    }
  }
}
