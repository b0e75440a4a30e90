/*
 * Sealed event holding either a loaded transaction's name, id, account, optional subcategory and
 * attachment info, or the field-less Idle object.
 */
package app.transactiondetails.tags

import no.mivarex.minbank.models.dto.AttachmentInfoDto

sealed class TransactionDataEvent {
    data class TransactionData(
        val transactionName: String,
        private val transactionId: String,
        val accountIdentifier: String,
        private val accountName: String?,
        val subCategoryCode: String?,
        val attachmentInfo: AttachmentInfoDto?,
    ) : TransactionDataEvent()

    object Idle : TransactionDataEvent()
}
