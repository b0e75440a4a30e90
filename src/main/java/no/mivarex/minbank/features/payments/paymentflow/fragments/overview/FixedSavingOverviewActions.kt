/*
 * Builds the navigation directions that leave the fixed saving overview for the date,
 * source-account and target-account screens. Callers go through the companion factory, which
 * returns plain NavDirections and keeps the three private action classes hidden. Each action holds
 * its values immutably and turns them into a fresh Bundle whenever arguments is read. Each also
 * implements equals, hashCode and toString over those same fields, so two actions built from equal
 * inputs compare equal and hash alike. Renaming a Bundle key changes what the receiving screen
 * finds under that name.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import java.io.Serializable
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType

/**
 * Never instantiated here; the companion named FixedSavingActionFactory is the only public entry
 * point, so calls read FixedSavingOverviewActions.toDate(...).
 */
abstract class FixedSavingOverviewActions {
    companion object FixedSavingActionFactory {
        /**
         * Passes the values through unchanged; nothing is validated here, so any combination of
         * flags and a null dateData is accepted.
         */
        fun toDate(
            paymentType: PaymentType,
            dateType: DateType,
            isInstantPaymentEnabled: Boolean,
            isRecurringPaymentsEnabled: Boolean,
            dateData: PaymentDateData?,
        ): NavDirections {
            return FixedSavingToDateAction(paymentType, dateType, isInstantPaymentEnabled, isRecurringPaymentsEnabled, dateData)
        }

        /**
         * Takes the same parameters as toToAccount; only the action id differs.
         */
        fun toFromAccount(paymentType: PaymentType, data: AccountValidationData?): NavDirections {
            return FixedSavingToFromAccountAction(paymentType, data)
        }

        /**
         * Equality checks the concrete class, so this action never equals a from-account action
         * holding the same type and data.
         */
        fun toToAccount(paymentType: PaymentType, data: AccountValidationData?): NavDirections {
            return FixedSavingToToAccountAction(paymentType, data)
        }
    }

    /**
     * Carries what the date screen gets: payment and date type, the two feature flags and optional
     * existing date data.
     */
    private class FixedSavingToDateAction(
        private val paymentType: PaymentType,
        private val dateType: DateType,
        private val isInstantPaymentEnabled: Boolean,
        private val isRecurringPaymentsEnabled: Boolean,
        private val dateData: PaymentDateData?,
    ) : NavDirections {
        /**
         * Taken from ResourceIds for each instance; equals and hashCode leave it out because it is
         * the same for every instance of this class.
         */
        override val actionId: Int = ResourceIds.fixedSavingOverviewToDate

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so a caller changing the returned Bundle
                // does not affect the action or later reads.
                val result = Bundle()
                // The checks test the declared classes, not the values, so every call takes the
                // same branch; Parcelable wins when a type is both.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else {
                    // A required value whose type is neither Parcelable nor Serializable fails
                    // here with UnsupportedOperationException, and is not simply dropped.
                    if (!Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                        throw UnsupportedOperationException(PaymentType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        result.putSerializable("paymentType", this.paymentType as Serializable)
                    }
                }

                // dateType follows the same order and failure rule as paymentType.
                if (Parcelable::class.java.isAssignableFrom(DateType::class.java)) {
                    result.putParcelable("dateType", this.dateType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(DateType::class.java)) {
                        throw UnsupportedOperationException(DateType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        result.putSerializable("dateType", this.dateType as Serializable)
                    }
                }

                // dateData is optional. A null is stored as a null entry. If PaymentDateData were
                // neither Parcelable nor Serializable, the key would be left out with no
                // exception.
                if (Parcelable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
                    result.putParcelable("dateData", this.dateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
                    result.putSerializable("dateData", this.dateData as Serializable?)
                }

                // The primitive flags need no type check and are present in every Bundle.
                result.putBoolean("isInstantPaymentEnabled", this.isInstantPaymentEnabled)
                result.putBoolean("isRecurringPaymentsEnabled", this.isRecurringPaymentsEnabled)
                return result
            }

        /**
         * Compares all five fields in declaration order and returns at the first difference; the
         * nullable dateData uses ==, so two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is FixedSavingToDateAction) {
                return false
            } else {
                if (this.paymentType != other.paymentType) {
                    return false
                } else if (this.dateType != other.dateType) {
                    return false
                } else if (this.isInstantPaymentEnabled != other.isInstantPaymentEnabled) {
                    return false
                } else if (this.isRecurringPaymentsEnabled != other.isRecurringPaymentsEnabled) {
                    return false
                } else if (this.dateData != other.dateData) {
                    return false
                } else {
                    return true
                }
            }
        }

        /**
         * Folds the same five fields with multiplier 31, using 1 for true, 0 for false and 0 for a
         * null dateData. For example, hashes 1 and 2 with flags true and false and null data give
         * 1, 33, 1024, 31744, 984064. Large values wrap around Int.
         */
        override fun hashCode(): Int {
            var result = this.paymentType.hashCode()
            result = 31 * result + this.dateType.hashCode()
            result = 31 * result + if (this.isInstantPaymentEnabled) 1 else 0
            result = 31 * result + if (this.isRecurringPaymentsEnabled) 1 else 0
            result = 31 * result + if (this.dateData != null) this.dateData.hashCode() else 0
            return result
        }

        /**
         * Prints every field; dateData shows as null when absent.
         */
        override fun toString(): String {
            return "ActionFixedSavingOverviewFragmentToDateDestination(paymentType=" + this.paymentType + ", dateType=" + this.dateType + ", isInstantPaymentEnabled=" + this.isInstantPaymentEnabled + ", isRecurringPaymentsEnabled=" + this.isRecurringPaymentsEnabled + ", dateData=" + this.dateData + ")"
        }
    }

    /**
     * Takes the payment type and optional validation data for the source-account screen.
     */
    private class FixedSavingToFromAccountAction(private val paymentType: PaymentType, private val data: AccountValidationData?) : NavDirections {
        override val actionId: Int = ResourceIds.fixedSavingOverviewToFromAccount

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                        throw UnsupportedOperationException(PaymentType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        result.putSerializable("paymentType", this.paymentType as Serializable)
                    }
                }

                // Follows the same optional rule as dateData: null is stored, and an unsupported
                // class leaves the key out.
                if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                }

                return result
            }

        /**
         * Compares two fields only: paymentType, then data with null-aware ==.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is FixedSavingToFromAccountAction) {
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
         * For example, a paymentType hash of 5 with null data gives 5 * 31 + 0 = 155.
         */
        override fun hashCode(): Int {
            var result = this.paymentType.hashCode()
            result = 31 * result + if (this.data != null) this.data.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ActionFixedSavingOverviewFragmentToFromAccountDestination(paymentType=" + this.paymentType + ", data=" + this.data + ")"
        }
    }

    /**
     * Has the same fields and Bundle layout as the from-account action; only actionId and the
     * class differ.
     */
    private class FixedSavingToToAccountAction(private val paymentType: PaymentType, private val data: AccountValidationData?) : NavDirections {
        override val actionId: Int = ResourceIds.fixedSavingOverviewToToAccount

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                        throw UnsupportedOperationException(PaymentType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        result.putSerializable("paymentType", this.paymentType as Serializable)
                    }
                }

                // This action also uses the key data, so both account screens find their
                // validation data under the same name.
                if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is FixedSavingToToAccountAction) {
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

        override fun hashCode(): Int {
            var result = this.paymentType.hashCode()
            result = 31 * result + if (this.data != null) this.data.hashCode() else 0
            return result
        }

        /**
         * The label is what tells this action apart from the from-account one when printed, since
         * the fields print the same way.
         */
        override fun toString(): String {
            return "ActionFixedSavingOverviewFragmentToToAccountDestination(paymentType=" + this.paymentType + ", data=" + this.data + ")"
        }
    }
}
