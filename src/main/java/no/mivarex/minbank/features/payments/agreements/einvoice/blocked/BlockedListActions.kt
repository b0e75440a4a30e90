/*
 * Builds the navigation directions from the blocked issuers list to the issuer traffic list,
 * passing an issuer id and an optional customer id as bundle arguments. The companion factory
 * returns a private NavDirections implementation, which compares by value over both ids so two
 * actions with equal ids are equal and hash alike.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.blocked

import android.os.Bundle
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

abstract class BlockedListActions {
    companion object {
        fun create(
            issuerId: String,
            customerId: String?,
        ): NavDirections {
            // Callers only ever see the NavDirections interface, never this concrete class.
            return ToTrafficListAction(issuerId, customerId)
        }
    }

    private class ToTrafficListAction(
        private val issuerId: String,
        private val customerId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_EInvoiceIssuerBlockedList_to_EInvoiceIssuerTrafficList

        /**
         * A fresh Bundle is built on each access, and a null customerId is stored as a null string
         * under "customerId".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("issuerId", issuerId)
            putString("customerId", customerId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that: ToTrafficListAction = other as ToTrafficListAction
            if (issuerId != that.issuerId) return false

            return customerId == that.customerId
        }

        override fun hashCode(): Int {
            var result: Int = issuerId.hashCode()
            // A null customerId adds 0, keeping the hash consistent with equals, which treats two
            // null customer ids as equal.
            result = 31 * result + (customerId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionEInvoiceIssuerBlockedListToEInvoiceIssuerTrafficList(issuerId=$issuerId, customerId=$customerId)"
        }
    }
}
