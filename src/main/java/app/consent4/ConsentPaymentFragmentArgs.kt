/*
 * Rebuilds the consent payment screen's navigation arguments from a Bundle. fromBundle sets the
 * class loader, then reads each key in turn. The animation and reveal parameters are optional and
 * fall back to null, and the start step falls back to SUMMARY when absent. The payment type and
 * consent details must be present and non-null. Each object value is cast only after its class is
 * checked to be Parcelable or Serializable.
 */
package app.consent4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.PaymentType

/**
 * These defaults match the fallbacks in fromBundle, so building the class directly and parsing a
 * Bundle without the optional keys give the same values.
 */
data class ConsentPaymentFragmentArgs(
	val paymentType: PaymentType,
	val consentWithDetails: ConsentWithDetailDto,
	val animation: String? = null,
	val revealAnimParams: RevealAnimationParams? = null,
	val startPaymentStep: PaymentStep = PaymentStep.SUMMARY
) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): ConsentPaymentFragmentArgs {
			bundle.classLoader = ConsentPaymentFragmentArgs::class.java.classLoader
			// Named arguments are evaluated in source order, so the first failing key decides the
			// exception: a Bundle lacking both paymentType and consentWithDetails throws for
			// paymentType.
			return ConsentPaymentFragmentArgs(
				animation = bundle.getString("animation"),
				revealAnimParams = if (bundle.containsKey("revealAnimParams")) {
					if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java) || Serializable::class.java.isAssignableFrom(
							RevealAnimationParams::class.java
						)
					) {
						// Unlike the other keys, a stored null is accepted here and yields null.
						bundle.get("revealAnimParams") as RevealAnimationParams?
					} else {
						throw UnsupportedOperationException("${RevealAnimationParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
					}
				} else null,
				startPaymentStep = if (bundle.containsKey("startPaymentStep")) {
					if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java) || Serializable::class.java.isAssignableFrom(
							PaymentStep::class.java
						)
					) {
						// A missing key gives SUMMARY, but a key that is present with a null value
						// throws.
						bundle.get("startPaymentStep") as PaymentStep?
							?: throw IllegalArgumentException("Argument \"startPaymentStep\" is marked as non-null but was passed a null value.")
					} else throw UnsupportedOperationException("${PaymentStep::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
				} else {
					PaymentStep.SUMMARY
				},
				paymentType = if (bundle.containsKey("paymentType")) {
					if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) || Serializable::class.java.isAssignableFrom(
							PaymentType::class.java
						)
					) {
						bundle.get("paymentType") as PaymentType?
							?: throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
					} else throw UnsupportedOperationException("${PaymentType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
				} else {
					throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
				},
				consentWithDetails = if (bundle.containsKey("consentWithDetails")) {
					if (Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java) || Serializable::class.java.isAssignableFrom(
							ConsentWithDetailDto::class.java
						)
					) {
						// This key is checked last, so its error surfaces only once every earlier
						// key has parsed.
						bundle.get("consentWithDetails") as ConsentWithDetailDto?
							?: throw IllegalArgumentException("Argument \"consentWithDetails\" is marked as non-null but was passed a null value.")
					} else throw UnsupportedOperationException("${ConsentWithDetailDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
				} else {
					throw IllegalArgumentException("Required argument \"consentWithDetails\" is missing and does not have an android:defaultValue")
				}
			)
		}
	}
}
