/*
 * Builds the navigation requests that open the consent sub-flow. One request opens the generic
 * graph with only a ConsentWithDetailDto. The other opens the payment graph with a payment type,
 * the dto, optional animation data and a start payment step. Callers reach them only through the
 * companion factories, and each wraps its inputs in a private NavDirections class. That class's
 * actionId picks the destination graph, and its arguments getter packs the inputs into a Bundle
 * under fixed string keys. Equality, hashing and toString are value-based over the same fields, so
 * two actions built from equal inputs compare equal.
 */
package no.mivarex.minbank.features.consent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.PaymentType
import app.flow.screens.ResourceIds
import java.io.Serializable

sealed class ConsentNavActions {

    companion object {

        fun actionToConsentGenericFlow(dto: ConsentWithDetailDto): NavDirections =
            ConsentGenericFlowAction(dto)

        /**
         * With the defaults, a caller passing only the type and dto gets no animation and no
         * reveal parameters, and the flow starts at PaymentStep.SUMMARY.
         */
        fun actionToConsentPaymentFlow(
            paymentType: PaymentType,
            consentWithDetails: ConsentWithDetailDto,
            animation: String? = null,
            revealAnimParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY
        ): NavDirections = ConsentPaymentFlowAction(
            paymentType,
            consentWithDetails,
            animation,
            revealAnimParams,
            startPaymentStep,
        )
    }

    /**
     * Navigate to the consent sub flow
     */
    private class ConsentGenericFlowAction(
        private val consentWithDetails: ConsentWithDetailDto
    ) : NavDirections {

        override val actionId: Int = ResourceIds.actionToConsentGenericFlowNavGraph

        /**
         * Each access builds a new Bundle and stores the dto under consentWithDetails, testing
         * Parcelable first. A dto that is neither Parcelable nor Serializable makes this getter
         * throw.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putParcelable("consentWithDetails", consentWithDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putSerializable("consentWithDetails", consentWithDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${ConsentWithDetailDto::class.java.name} must " +
                                "implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }

        /**
         * Only the dto is compared because it is the sole field; actionId is the same constant for
         * every instance of this class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConsentGenericFlowAction) return false

            if (consentWithDetails != other.consentWithDetails) return false

            return true
        }

        override fun hashCode(): Int {
            return consentWithDetails.hashCode()
        }

        override fun toString(): String {
            return "ActionToConsentGenericFlowNavGraph(" +
                    "consentWithDetails=$consentWithDetails)"
        }
    }

    /**
     * Navigate to the consent sub flow
     */
    private class ConsentPaymentFlowAction(
        private val paymentType: PaymentType,
        private val consentWithDetails: ConsentWithDetailDto,
        private val animation: String?,
        private val revealAnimParams: RevealAnimationParams?,
        private val startPaymentStep: PaymentStep
    ) : NavDirections {

        override val actionId: Int = ResourceIds.actionToConsentPaymentFlowNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The value is stored even when null, so the key animation is always present in
                // the bundle.
                result.putString("animation", animation)
                // The cast to a nullable type lets a null revealAnimParams be stored as a null
                // value under its key. If RevealAnimationParams were neither Parcelable nor
                // Serializable, the key would simply be left out without an exception.
                if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putParcelable(
                        "revealAnimParams",
                        revealAnimParams as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putSerializable(
                        "revealAnimParams",
                        revealAnimParams as Serializable?
                    )
                }

                // Like revealAnimParams, startPaymentStep has no throwing fallback, unlike
                // paymentType and the dto below.
                if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putParcelable("startPaymentStep", startPaymentStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putSerializable("startPaymentStep", startPaymentStep)
                }

                // If paymentType's class is neither Parcelable nor Serializable, bundle creation
                // stops with UnsupportedOperationException, so no partly filled bundle is
                // returned.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", paymentType)
                } else {
                    throw UnsupportedOperationException(
                        "${PaymentType::class.java.name} must " +
                                "implement Parcelable or Serializable or must be an Enum."
                    )
                }

                if (Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putParcelable("consentWithDetails", consentWithDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putSerializable("consentWithDetails", consentWithDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${ConsentWithDetailDto::class.java.name} must " +
                                "implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }

        /**
         * All five fields are compared. The nullable ones use Kotlin's null-aware !=, so two null
         * animations count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConsentPaymentFlowAction) return false

            if (paymentType != other.paymentType) return false
            if (consentWithDetails != other.consentWithDetails) return false
            if (animation != other.animation) return false
            if (revealAnimParams != other.revealAnimParams) return false
            return startPaymentStep == other.startPaymentStep
        }

        /**
         * The field hashes are combined in the same order as equals, using the multiplier 31 and
         * mapping null optionals to 0. For example, field hashes 1, 2, null, null and 3 give 33,
         * then 1023, then 31713, and finally 983106.
         */
        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            result = 31 * result + consentWithDetails.hashCode()
            result = 31 * result + (animation?.hashCode() ?: 0)
            result = 31 * result + (revealAnimParams?.hashCode() ?: 0)
            result = 31 * result + startPaymentStep.hashCode()
            return result
        }

        /**
         * Every field is listed, including nulls, so logged output shows the full set of
         * arguments.
         */
        override fun toString(): String {
            return "ActionToConsentPaymentFlowNavGraph(" +
                    "paymentType=$paymentType, " +
                    "consentWithDetails=$consentWithDetails, " +
                    "animation=$animation, " +
                    "revealAnimParams=$revealAnimParams, " +
                    "startPaymentStep=$startPaymentStep)"
        }
    }
}
