/*
 * Builds NavDirections for two navigation actions, each pairing a fixed action id from ResourceIds
 * with a Bundle of arguments. That Bundle is rebuilt every time arguments is read. Both direction
 * classes and the outer constructor are private, so the companion's two factory functions are the
 * only way to create them.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.forward

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import strings.StringLookup
import app.flow.screens.ResourceIds
import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto

/**
 * The private constructor means this class is never instantiated, and only its companion is used.
 */
internal class InvoiceForwardDirections private constructor() {
    private data class TrafficListAction(
        private val issuerId: String,
        private val customerId: String?,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionEInvoiceForwardIssuersToEInvoiceIssuerTrafficList
    
        /**
         * The keys "issuerId" and "customerId" must match the argument names the destination
         * reads. A null customerId is stored as a null value under its key.
         */
        override val arguments : Bundle
            get() {
                val result = Bundle()
                result.putString("issuerId", this.issuerId)
                result.putString("customerId", this.customerId)
                return result
            }

        override fun toString(): String =
                "ActionEInvoiceForwardIssuersToEInvoiceIssuerTrafficList(issuerId=$issuerId, customerId=$customerId)"
    }

    private data class BlockedListAction(
        private val receivedInvoiceForward: ReceivedInvoiceForwardDto?,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionEInvoiceForwardIssuersToEInvoiceIssuerBlockedList
    
        override val arguments : Bundle
            get() {
                val result = Bundle()
                val receivedInvoiceForward = this.receivedInvoiceForward
                // The DTO class is checked at runtime, using Parcelable first and Serializable
                // otherwise. If it is neither, the Bundle is returned without the entry. A null
                // DTO is still stored under the key.
                if (Parcelable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java)) {
                    result.putParcelable(StringLookup.get(2234), receivedInvoiceForward as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java)) {
                    result.putSerializable(StringLookup.get(2234),
                            receivedInvoiceForward as Serializable?)
                }

                return result
            }

        override fun toString(): String =
                "ActionEInvoiceForwardIssuersToEInvoiceIssuerBlockedList(receivedInvoiceForward=$receivedInvoiceForward)"
    }

    companion object {
        fun trafficListAction(issuerId: String, customerId: String?): NavDirections =
                TrafficListAction(issuerId, customerId)

        fun blockedListAction(receivedInvoiceForward: ReceivedInvoiceForwardDto?): NavDirections =
                BlockedListAction(receivedInvoiceForward)
    }
}
