/*
 * Builds the directions that leave the avtalegiro overview. One is a default direction carrying
 * only an action id; the other goes to the source-account screen with the payment type and
 * optional validation data. The companion is the public surface and hides the private action class
 * behind NavDirections, whose arguments are rebuilt into a new Bundle on each read.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import java.io.Serializable
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.PaymentType

abstract class OverviewActions {
    companion object OverviewActionFactory {
        /**
         * ActionOnlyNavDirections carries an empty Bundle and compares by action id only, so every
         * call returns an equal value.
         */
        fun createDefault(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.avtalegiroOverviewAction)
        }

        /**
         * Carries the same payload as the fixed saving source-account direction, but with its own
         * action id.
         */
        fun toFromAccount(paymentType: PaymentType, data: AccountValidationData?): NavDirections {
            return AvtalegiroToFromAccountAction(paymentType, data)
        }
    }

    private class AvtalegiroToFromAccountAction(private val paymentType: PaymentType, private val data: AccountValidationData?) : NavDirections {
        override val actionId: Int = ResourceIds.avtalegiroOverviewToFromAccount

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable on the declared class; a type that is
                // neither makes every read of arguments throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                        throw UnsupportedOperationException(PaymentType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        result.putSerializable("paymentType", this.paymentType as Serializable)
                    }
                }

                // Optional: null data is stored as a null entry, and an AccountValidationData
                // class that is neither Parcelable nor Serializable leaves the key out.
                if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                }

                return result
            }

        /**
         * Equal when both paymentType and data match, with data compared null-aware.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is AvtalegiroToFromAccountAction) {
                return false
            } else {
                if (this.paymentType != other.paymentType) {
                    return false
                } else if (this.data != other.data) {
                    return false
                } else {
                    return true
                }
            }
        }

        /**
         * For example, a paymentType hash of 7 and a data hash of 4 give 7 * 31 + 4 = 221.
         */
        override fun hashCode(): Int {
            var result = this.paymentType.hashCode()
            result = 31 * result + if (this.data != null) this.data.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ActionAvtalegiroOverviewFragmentToFromAccountDestination(paymentType=" + this.paymentType + ", data=" + this.data + ")"
        }
    }
}
