/*
 * Rebuilds the fixed-saving overview screen's navigation arguments from a Bundle. fromBundle reads
 * each key in turn, checks that the declared type can be carried in a Bundle, casts the stored
 * value, and applies that argument's rule for a missing or null value before calling the
 * constructor. paymentType is the only argument with no fallback, so a missing key or a stored
 * null throws. startPaymentStep falls back to SUMMARY when absent, and every other argument
 * becomes null.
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
import no.mivarex.minbank.models.dto.StandingOrderDto

/**
 * paymentType and startPaymentStep are non-null here, so fromBundle must either supply a value for
 * them or reject the Bundle.
 */
data class FixedSavingOverviewFragmentArgs(
  val paymentType: PaymentType,
  val animation: String?,
  val revealAnimParams: RevealAnimationParams?,
  val startPaymentStep: PaymentStep,
  val standingOrder: StandingOrderDto?,
  val initialPaymentData: PaymentFlowUIState?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FixedSavingOverviewFragmentArgs {
      // The class loader is set before any get so that Parcelable or Serializable values of the
      // app's own classes can be unmarshalled; this changes the caller's Bundle.
      bundle.classLoader = FixedSavingOverviewFragmentArgs::class.java.classLoader
      val __animation : String?
      if (bundle.containsKey("animation")) {
        __animation = bundle.getString("animation")
      } else {
        __animation = null
      }
      val __revealAnimParams : RevealAnimationParams?
      if (bundle.containsKey("revealAnimParams")) {
        // This check depends only on the class, not on the stored value, so for a given type it
        // either always passes or always throws; Java enums are Serializable and pass it.
        if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
          // The cast accepts a stored null but throws ClassCastException if the key holds a value
          // of another type.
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
        // A key that is present but holds null is rejected, unlike an absent key, which takes the
        // default below.
        if (__startPaymentStep == null) {
          throw IllegalArgumentException("Argument \"startPaymentStep\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: a Bundle holding only paymentType yields startPaymentStep SUMMARY and null for
        // animation, revealAnimParams, standingOrder and initialPaymentData.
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
        if (__paymentType == null) {
          throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The reads above run first, so a wrongly typed value under one of their keys fails with
        // ClassCastException before this check is reached.
        throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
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
      // The constructor call is positional and its order differs from the reading order, with
      // paymentType first. Reordering the class's fields means changing this call to match.
      return FixedSavingOverviewFragmentArgs(__paymentType,
          __animation,
          __revealAnimParams,
          __startPaymentStep,
          __standingOrder,
          __initialPaymentData)
    }
  }
}
