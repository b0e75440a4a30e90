/*
 * Builds the NavDirections the new international payment screen uses to reach its follow-up
 * screens: from-account, currency picker, message reference, activation, date, pay-to details and
 * payment purpose, plus a plain finish action. Each companion factory wraps its parameters in a
 * private class that pairs a fixed action id from ResourceIds with an arguments Bundle, built anew
 * on every read of that property. Non-string object arguments go into the bundle as Parcelable or
 * Serializable, chosen at runtime by which interface their declared class implements. Strings,
 * booleans and the declaration-code array use the typed Bundle setters. Every class also defines
 * equals, hashCode and toString over its fields.
 */
package no.mivarex.minbank.features.payments.international.newpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.brirozo.DeclarationCodeDto
import app.flow.screens.ResourceIds
import strings.StringLookup

/**
 * The private constructor and abstract modifier keep callers from creating or extending this type,
 * so directions come only from the companion factories.
 */
abstract class NewInternationalPaymentFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the from-account direction; a null data is carried through and ends up in the
         * bundle as a present key with a null value.
         */
        fun actionToFromAccount(
            paymentType: PaymentType,
            data: AccountValidationData?
        ): NavDirections = ActionToFromAccountFragment(paymentType, data)

        /**
         * Finishing needs no arguments, so ActionOnlyNavDirections holds just the action id and
         * supplies an empty arguments bundle.
         */
        fun actionToFinish(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_newInternationalPaymentFragment_finish)

        fun actionToCurrencyPicker(countryCode: String, selectedCurrencyCode: String?): NavDirections =
            ActionToCurrencyPickerFragment(countryCode, selectedCurrencyCode)

        fun actionToInternationalMessageReference(message: String?, messageInfo: String?): NavDirections =
            ActionToInternationalMessageReference(message, messageInfo)

        fun actionToInternationalPaymentActivation(activationStatus: TalvoVoStatus): NavDirections =
            ActionToInternationalPaymentActivationFragment(activationStatus)

        /**
         * dateData defaults to null, so callers with no earlier date selection can leave it out.
         */
        fun actionToDate(
            paymentType: PaymentType,
            dateType: DateType,
            isInstantPaymentEnabled: Boolean,
            isRecurringPaymentsEnabled: Boolean,
            dateData: PaymentDateData? = null
        ): NavDirections =
            ActionToDateFragment(
                paymentType,
                dateType,
                isInstantPaymentEnabled,
                isRecurringPaymentsEnabled,
                dateData
            )

        fun actionToPayToDetails(
            recipientName: String,
            bankAccount: String,
            currency: String?,
            recipientAddress: String?
        ): NavDirections =
            ActionToPayToDetails(recipientName, bankAccount, currency, recipientAddress)

        fun actionToPaymentPurpose(declarationCodes: Array<DeclarationCodeDto>, description: String?): NavDirections =
            ActionToPaymentPurposeFragment(declarationCodes, description)
    }

    /**
     * Carries the payment type and optional validation data to the from-account screen; both are
     * written into a new Bundle each time arguments is read.
     */
    private class ActionToFromAccountFragment(
        private val paymentType: PaymentType,
        private val data: AccountValidationData?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_newInternationalPaymentFragment_to_fromAccountFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test uses the declared class PaymentType, not the value's runtime class, so
                // every call takes the same branch, and Parcelable wins if the type implements
                // both interfaces. When it implements neither, the exception is thrown only when
                // arguments is read, not when the direction is built.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name + " must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                }
                // Unlike paymentType, this nullable argument has no else branch: if
                // AccountValidationData implemented neither interface, the key would simply be
                // left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToFromAccountFragment) return false

            // Fields compare with ==, so two null data values count as equal.
            if (paymentType != other.paymentType) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields combine by multiplying the running value by 31 before adding the next hash.
            // For example, a paymentType hash of 5 with null data gives 31 * 5 + 0 = 155.
            var result = paymentType.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNewInternationalPaymentFragmentToFromAccountFragment(paymentType=$paymentType, data=$data)"
        }
    }

    /**
     * Carries the country code and the currently chosen currency, if any, to the currency picker.
     */
    private class ActionToCurrencyPickerFragment(
        private val countryCode: String,
        private val selectedCurrencyCode: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_newInternationalPaymentFragment_to_currencyPickerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so a null selectedCurrencyCode is stored under its key
                // rather than omitted.
                result.putString("countryCode", this.countryCode)
                result.putString("selectedCurrencyCode", this.selectedCurrencyCode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCurrencyPickerFragment) return false

            if (countryCode != other.countryCode) return false
            if (selectedCurrencyCode != other.selectedCurrencyCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = countryCode.hashCode()
            result = 31 * result + (selectedCurrencyCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNewInternationalPaymentFragmentToCurrencyPickerFragment(countryCode=$countryCode" +
                    ", selectedCurrencyCode=$selectedCurrencyCode)"
        }
    }

    /**
     * Carries an optional message and its info text to the message reference screen; either may be
     * null.
     */
    private class ActionToInternationalMessageReference(
        private val message: String?,
        private val messageInfo: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_newInternationalPaymentFragment_to_internationalMessageReference

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Key for the message argument is taken from the string table
                result.putString(StringLookup.lookup(6116), this.message)
                result.putString("messageInfo", this.messageInfo)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToInternationalMessageReference) return false

            if (message != other.message) return false
            if (messageInfo != other.messageInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // With both fields nullable, each null contributes 0. Two nulls hash to 31 * 0 + 0 =
            // 0.
            var result = message?.hashCode() ?: 0
            result = 31 * result + (messageInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNewInternationalPaymentFragmentToInternationalMessageReference(" +
                    "message=$message, messageInfo=$messageInfo)"
        }
    }

    /**
     * Carries the activation status to the activation screen as its only argument.
     */
    private class ActionToInternationalPaymentActivationFragment(
        private val activationStatus: TalvoVoStatus
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_newInternationalPaymentFragment_to_internationalPaymentActivationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // TalvoVoStatus follows the same rule as paymentType: it is required, Parcelable
                // is tried before Serializable, and a type implementing neither makes the
                // arguments read throw.
                if (Parcelable::class.java.isAssignableFrom(TalvoVoStatus::class.java)) {
                    result.putParcelable("activationStatus", this.activationStatus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TalvoVoStatus::class.java)) {
                    result.putSerializable("activationStatus", this.activationStatus as Serializable)
                } else {
                    throw UnsupportedOperationException(TalvoVoStatus::class.java.name +
                            " must implement " + "Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToInternationalPaymentActivationFragment) return false

            // With a single field, equality and hash both reduce to that field's own equals and
            // hashCode.
            return activationStatus == other.activationStatus
        }

        override fun hashCode(): Int {
            return activationStatus.hashCode()
        }

        override fun toString(): String {
            return "ActionNewInternationalPaymentFragmentToInternationalPaymentActivationFragment(activationStatus=$activationStatus)"
        }
    }

    /**
     * Carries the payment type, date type, two feature flags and an optional earlier date
     * selection to the date screen.
     */
    private class ActionToDateFragment(
        private val paymentType: PaymentType,
        private val dateType: DateType,
        private val isInstantPaymentEnabled: Boolean,
        private val isRecurringPaymentsEnabled: Boolean,
        private val dateData: PaymentDateData?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_newInternationalPaymentFragment_to_dateFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                            " must implement " + "Parcelable or Serializable or must be an Enum.")
                }
                // dateType is required like paymentType, so it gets the same throwing else branch.
                if (Parcelable::class.java.isAssignableFrom(DateType::class.java)) {
                    result.putParcelable("dateType", this.dateType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DateType::class.java)) {
                    result.putSerializable("dateType", this.dateType as Serializable)
                } else {
                    throw UnsupportedOperationException(DateType::class.java.name +
                            " must implement " + "Parcelable or Serializable or must be an Enum.")
                }
                // dateData is nullable and, like data in the from-account direction, has no else
                // branch, so it is skipped when its type implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
                    result.putParcelable("dateData", this.dateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
                    result.putSerializable("dateData", this.dateData as Serializable?)
                }
                // Keys are looked up by name, so writing the flags after the object arguments has
                // no effect on the receiving screen.
                result.putBoolean("isInstantPaymentEnabled", this.isInstantPaymentEnabled)
                result.putBoolean("isRecurringPaymentsEnabled", this.isRecurringPaymentsEnabled)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDateFragment) return false

            if (paymentType != other.paymentType) return false
            if (dateType != other.dateType) return false
            if (isInstantPaymentEnabled != other.isInstantPaymentEnabled) return false
            if (isRecurringPaymentsEnabled != other.isRecurringPaymentsEnabled) return false
            if (dateData != other.dateData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            result = 31 * result + dateType.hashCode()
            // Each flag adds 1 or 0. For instance, paymentType hash 2, dateType hash 3, flags true
            // and false and a null dateData give ((((2*31+3)*31+1)*31+0)*31+0) = 1937376; larger
            // inputs wrap around on Int overflow.
            result = 31 * result + (if (isInstantPaymentEnabled) 1 else 0)
            result = 31 * result + (if (isRecurringPaymentsEnabled) 1 else 0)
            result = 31 * result + (dateData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNewInternationalPaymentFragmentToDateFragment(paymentType=$paymentType, " +
                    "dateType=$dateType, isInstantPaymentEnabled=$isInstantPaymentEnabled" +
                    ", isRecurringPaymentsEnabled=$isRecurringPaymentsEnabled, dateData=$dateData)"
        }
    }

    /**
     * Carries the recipient's name, account and optional currency and address to the pay-to
     * details screen.
     */
    private class ActionToPayToDetails(
        private val recipientName: String,
        private val bankAccount: String,
        private val currency: String?,
        private val recipientAddress: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_newInternationalPaymentFragment_to_payToDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle entries are keyed by name, so this write order need not match the
                // constructor order. The two nullable strings are stored with null values when
                // absent.
                result.putString("recipientName", this.recipientName)
                result.putString("currency", this.currency)
                result.putString("bankAccount", this.bankAccount)
                result.putString("recipientAddress", this.recipientAddress)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPayToDetails) return false

            if (recipientName != other.recipientName) return false
            if (bankAccount != other.bankAccount) return false
            if (currency != other.currency) return false
            if (recipientAddress != other.recipientAddress) return false

            return true
        }

        override fun hashCode(): Int {
            var result = recipientName.hashCode()
            result = 31 * result + bankAccount.hashCode()
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (recipientAddress?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNewInternationalPaymentFragmentToPayToDetails(recipientName=$recipientName" +
                    ", bankAccount=$bankAccount, currency=$currency" +
                    ", recipientAddress=$recipientAddress)"
        }
    }

    /**
     * Carries the list of declaration codes and an optional free-text description to the payment
     * purpose screen.
     */
    private class ActionToPaymentPurposeFragment(
        private val declarationCodes: Array<DeclarationCodeDto>,
        private val description: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_newInternationalPaymentFragment_to_paymentPurposeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("description", this.description)
                // The array is passed straight to putParcelableArray. This compiles only because
                // DeclarationCodeDto is Parcelable, so no runtime interface check is needed here.
                result.putParcelableArray("declarationCodes", this.declarationCodes)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPaymentPurposeFragment) return false

            if (declarationCodes != other.declarationCodes) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            // contentHashCode hashes the elements in order, so two arrays holding equal elements
            // in the same order give the same value; a null description then adds 0.
            var result = declarationCodes.contentHashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // contentToString prints the elements themselves instead of the array's
            // type-and-identity string.
            return "ActionNewInternationalPaymentFragmentToPaymentPurposeFragment(declarationCodes=" +
                    "${declarationCodes.contentToString()}, description=$description)"
        }
    }
}
