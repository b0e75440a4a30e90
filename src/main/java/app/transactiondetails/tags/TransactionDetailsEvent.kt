/*
 * Sealed set of actions from the transaction details screen, where each subtype carries only the
 * ids, URI or URL its handler needs and Dismiss is a single object.
 */
package app.transactiondetails.tags

import android.net.Uri
import strings.StringLookup

sealed class TransactionDetailsEvent {
    /**
     * Private constructor properties still count in the generated equals, hashCode and toString,
     * so two clicks on the same tag are unequal if their provider fields differ.
     */
    data class TagClicked(
        val tag: String,
        private val accountIdentifier: String,
        private val providerType: String,
        private val providerId: String
    ) : TransactionDetailsEvent()

    data class MoveTransaction(
        val transactionName: String,
        val transactionId: String,
        val accountIdentifier: String,
        val subcategoryCode: String
    ) : TransactionDetailsEvent()

    data class UploadReceipt(
        val accountIdentifier: String,
        val transactionId: String,
        val uri: Uri
    ) : TransactionDetailsEvent()

    data class ViewReceipt(
        val receiptId: String,
        val domainReferenceId: String,
        val accountIdentifier: String
    ) : TransactionDetailsEvent()

    object Dismiss : TransactionDetailsEvent() {
        /**
         * Equality is by type and the hash is a fixed constant, which keeps them consistent; the
         * toString text comes from StringLookup.
         */
        override fun equals(other: Any?): Boolean = other is Dismiss

        override fun hashCode(): Int = 519941875

        override fun toString(): String = StringLookup.get(3789)
    }

    data class TagDeleted(
        val tag: String
    ) : TransactionDetailsEvent()

    data class ViewEInvoice(val url: Uri) : TransactionDetailsEvent()

    data class OpenSharePdf(val url: String, val transactionName: String) : TransactionDetailsEvent()
}
