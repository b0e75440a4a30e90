/*
 * Produces the three ways out of the invoice overview. One leads to the date screen with full date
 * settings; the others lead to the source-account and recipient screens with only the payment
 * type. The companion factory is the public surface and returns NavDirections, so the concrete
 * action classes stay private. On every read of arguments, each action writes its fields into a
 * newly built Bundle. Equality, hashing and text are defined over exactly those fields.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import java.io.Serializable
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType

/**
 * Not instantiated here; callers use InvoiceOverviewActions.toDate and the other factory methods
 * through the companion InvoiceActionFactory.
 */
abstract class InvoiceOverviewActions {
    companion object InvoiceActionFactory {
        fun toDate(
            paymentType: PaymentType,
            dateType: DateType,
            isInstantPaymentEnabled: Boolean,
            isRecurringPaymentsEnabled: Boolean,
            dateData: PaymentDateData?,
        ): NavDirections {
            return InvoiceToDateAction(paymentType, dateType, isInstantPaymentEnabled, isRecurringPaymentsEnabled, dateData)
        }

        /**
         * Unlike the fixed saving flow, this overview passes no account validation data to the
         * source-account screen.
         */
        fun toFromAccount(paymentType: PaymentType): NavDirections {
            return InvoiceToFromAccountAction(paymentType)
        }

        /**
         * Returns a direction whose Bundle holds the single key paymentType.
         */
        fun toRecipient(paymentType: PaymentType): NavDirections {
            return InvoiceToRecipientAction(paymentType)
        }
    }

    /**
     * Matches the fixed saving date action field for field; only actionId and the printed label
     * differ, and instances of the two classes never compare equal.
     */
    private class InvoiceToDateAction(
        private val paymentType: PaymentType,
        private val dateType: DateType,
        private val isInstantPaymentEnabled: Boolean,
        private val isRecurringPaymentsEnabled: Boolean,
        private val dateData: PaymentDateData?,
    ) : NavDirections {
        /**
         * Fixed for the class, so equals and hashCode leave it out.
         */
        override val actionId: Int = ResourceIds.invoiceOverviewToDate

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class: Parcelable is tried first, then
                // Serializable, and otherwise UnsupportedOperationException. An unsupported type
                // therefore fails on every read of arguments, not at construction.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else {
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

                // Optional value: a null dateData is still stored under its key, while an
                // unsupported PaymentDateData class leaves the key out without an error.
                if (Parcelable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
                    result.putParcelable("dateData", this.dateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
                    result.putSerializable("dateData", this.dateData as Serializable?)
                }

                // The flags are written as plain booleans and are always present.
                result.putBoolean("isInstantPaymentEnabled", this.isInstantPaymentEnabled)
                result.putBoolean("isRecurringPaymentsEnabled", this.isRecurringPaymentsEnabled)
                return result
            }

        /**
         * Compares field by field and stops at the first difference; == on dateData treats two
         * nulls as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is InvoiceToDateAction) {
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
         * Folds the fields with multiplier 31. For example, a payment hash of 2, a date hash of 3,
         * flags false and true and null data give 2, 65, 2015, 62466, 1936446.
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
         * Prints all five fields, with dateData shown as null when absent.
         */
        override fun toString(): String {
            return "ActionInvoiceOverviewFragmentToDateDestination(paymentType=" + this.paymentType + ", dateType=" + this.dateType + ", isInstantPaymentEnabled=" + this.isInstantPaymentEnabled + ", isRecurringPaymentsEnabled=" + this.isRecurringPaymentsEnabled + ", dateData=" + this.dateData + ")"
        }
    }

    /**
     * Holds only the payment type, so its Bundle has just the paymentType key.
     */
    private class InvoiceToFromAccountAction(private val paymentType: PaymentType) : NavDirections {
        override val actionId: Int = ResourceIds.invoiceOverviewToFromAccount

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

                return result
            }

        /**
         * Equal exactly when the payment types are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is InvoiceToFromAccountAction) {
                return false
            } else {
                if (this.paymentType != other.paymentType) {
                    return false
                } else {
                    return true
                }
            }
        }

        /**
         * Equals paymentType's hash, which matches equals comparing only that field.
         */
        override fun hashCode(): Int {
            return this.paymentType.hashCode()
        }

        override fun toString(): String {
            return "ActionInvoiceOverviewFragmentToFromAccountDestination(paymentType=" + this.paymentType + ")"
        }
    }

    /**
     * Has the same shape as the source-account action; because the classes differ, a recipient
     * action and a source-account action with the same type never compare equal.
     */
    private class InvoiceToRecipientAction(private val paymentType: PaymentType) : NavDirections {
        override val actionId: Int = ResourceIds.invoiceOverviewToRecipient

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

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is InvoiceToRecipientAction) {
                return false
            } else {
                if (this.paymentType != other.paymentType) {
                    return false
                } else {
                    return true
                }
            }
        }

        override fun hashCode(): Int {
            return this.paymentType.hashCode()
        }

        /**
         * The label names the recipient destination, the only visible difference from the
         * source-account action's text.
         */
        override fun toString(): String {
            return "ActionInvoiceOverviewFragmentToRecipientDestination(paymentType=" + this.paymentType + ")"
        }
    }
}
