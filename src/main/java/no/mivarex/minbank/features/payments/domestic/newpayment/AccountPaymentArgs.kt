/*
 * Rebuilds the two optional navigation arguments, an account number and a payment id, from either
 * a Bundle or a SavedStateHandle. Each key is read only when it is present, so a missing key
 * leaves its field null.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import strings.StringLookup

data class AccountPaymentArgs(val accountNumber: String?, val paymentId: String?) : NavArgs {
	/**
	 * Joins a looked-up prefix with both values; a null value prints as the text null.
	 */
	override fun toString(): String =
			StringLookup.get(8545) + accountNumber + ", paymentId=" + paymentId + ")"

	companion object {
		@SuppressWarnings("unchecked")
		@JvmStatic
		fun fromBundle(bundle: Bundle): AccountPaymentArgs {
			// The class loader is set before any read so that the bundle can unpack its contents
			// using this class's loader.
			bundle.classLoader = AccountPaymentArgs::class.java.classLoader
			var __accountNumber : String? = null
			if (bundle.containsKey("accountNumber")) {
				__accountNumber = bundle.getString("accountNumber")
			}
			var __paymentId : String? = null
			if (bundle.containsKey("paymentId")) {
				__paymentId = bundle.getString("paymentId")
			}
			return AccountPaymentArgs(__accountNumber, __paymentId)
		}

		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountPaymentArgs {
			var __accountNumber : String? = null
			if (savedStateHandle.contains("accountNumber")) {
				__accountNumber = savedStateHandle["accountNumber"]
			}
			var __paymentId : String? = null
			if (savedStateHandle.contains("paymentId")) {
				__paymentId = savedStateHandle["paymentId"]
			}
			return AccountPaymentArgs(__accountNumber, __paymentId)
		}
	}
}
