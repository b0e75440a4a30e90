/*
 * Builds the navigation actions that lead away from the domestic payment screen. Each private data
 * class pairs a fixed action id with a getter that packs its constructor values into a new Bundle.
 * The companion functions are the only way to create these actions, and they return them typed as
 * plain NavDirections. Because the actions are data classes, two actions built with equal
 * arguments compare equal. Object arguments are stored as Parcelable or Serializable, chosen by
 * checking their declared class each time the arguments are read.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType
import java.io.Serializable
import strings.StringLookup

abstract class PaymentFragmentDirections private constructor() {
	private data class ActionDomesticPaymentFragmentToFromAccountDestination(
		private val paymentType: PaymentType,
		private val data: AccountValidationData? = null
	) : NavDirections {
		override val actionId: Int = ResourceIds.action_domesticPaymentFragment_to_fromAccountDestination

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The storage form is chosen from the declared class, not from the value.
				// Parcelable wins when both interfaces apply, and the required paymentType throws
				// when neither does.
				if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
					result.putParcelable("paymentType", paymentType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
					result.putSerializable("paymentType", paymentType as Serializable)
				} else {
					throw UnsupportedOperationException(PaymentType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// The optional data has no else branch, so if AccountValidationData is neither
				// Parcelable nor Serializable the key is left out of the Bundle. A null value is
				// still stored under the key.
				if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
					result.putParcelable("data", this.data as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
					result.putSerializable("data", this.data as Serializable?)
				}
				return result
			}
	}

	private data class ActionDomesticPaymentFragmentToDateDestination(
		private val paymentType: PaymentType,
		private val dateType: DateType,
		private val isInstantPaymentEnabled: Boolean,
		private val isRecurringPaymentsEnabled: Boolean,
		private val dateData: PaymentDateData? = null
	) : NavDirections {
		override val actionId: Int = ResourceIds.action_domesticPaymentFragment_to_dateDestination

		/**
		 * A fresh Bundle is built on every access, so changes to a returned Bundle do not carry
		 * over to later reads.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
					result.putParcelable("paymentType", paymentType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
					result.putSerializable("paymentType", paymentType as Serializable)
				} else {
					throw UnsupportedOperationException(PaymentType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// dateType is required just like paymentType, so it gets the same throwing
				// fallback.
				if (Parcelable::class.java.isAssignableFrom(DateType::class.java)) {
					result.putParcelable("dateType", dateType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(DateType::class.java)) {
					result.putSerializable("dateType", dateType as Serializable)
				} else {
					throw UnsupportedOperationException(DateType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (Parcelable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
					result.putParcelable("dateData", this.dateData as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
					result.putSerializable("dateData", this.dateData as Serializable?)
				}
				// The flags are plain booleans that need no type check, and they are written after
				// the object arguments.
				result.putBoolean("isInstantPaymentEnabled", this.isInstantPaymentEnabled)
				result.putBoolean("isRecurringPaymentsEnabled", this.isRecurringPaymentsEnabled)
				return result
			}
	}

	private data class ActionNewDomesticPaymentFragmentToPayToDetails(
		private val recipientName: String,
		private val bankAccount: String,
		private val currency: String? = null,
		private val recipientAddress: String? = null
	) : NavDirections {
		override val actionId: Int = ResourceIds.action_newDomesticPaymentFragment_to_payToDetails

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// All four values are stored as strings. A null currency or address is stored as a
				// null entry rather than omitted, so every key is present.
				result.putString("recipientName", this.recipientName)
				result.putString("currency", this.currency)
				result.putString("bankAccount", this.bankAccount)
				result.putString("recipientAddress", this.recipientAddress)
				return result
			}
	}

	private data class ActionDomesticPaymentFragmentToMessageReference(
		private val message: String? = null,
		private val messageInfo: String? = null
	) : NavDirections {
		override val actionId: Int = ResourceIds.action_domesticPaymentFragment_to_messageReference

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The message key is taken from the string lookup, while messageInfo uses a
				// literal key.
				result.putString(StringLookup.get(254), this.message)
				result.putString("messageInfo", this.messageInfo)
				return result
			}
	}

	companion object {
		/**
		 * The default parameter values let callers omit the optional arguments, which are then
		 * passed on as null.
		 */
		fun actionToFromAccountDestination(paymentType: PaymentType,
				data: AccountValidationData? = null): NavDirections =
				ActionDomesticPaymentFragmentToFromAccountDestination(paymentType, data)

		fun actionToDateDestination(
			paymentType: PaymentType,
			dateType: DateType,
			isInstantPaymentEnabled: Boolean,
			isRecurringPaymentsEnabled: Boolean,
			dateData: PaymentDateData? = null
		): NavDirections = ActionDomesticPaymentFragmentToDateDestination(paymentType, dateType,
				isInstantPaymentEnabled, isRecurringPaymentsEnabled, dateData)

		fun actionToPayToDetails(
			recipientName: String,
			bankAccount: String,
			currency: String? = null,
			recipientAddress: String? = null
		): NavDirections = ActionNewDomesticPaymentFragmentToPayToDetails(recipientName,
				bankAccount, currency, recipientAddress)

		/**
		 * Both arguments are optional, so a call with no arguments gives an action whose Bundle
		 * holds two null strings.
		 */
		fun actionToMessageReference(message: String? = null,
				messageInfo: String? = null): NavDirections =
				ActionDomesticPaymentFragmentToMessageReference(message, messageInfo)
	}
}
