/*
 * Common Parcelable view of a pending payment, implemented by the domestic and international DTOs
 * that the mapper returns through it; message, debitAccount, recipientAccount, reference,
 * payeeName and note are mutable, and the other fields are read-only.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.PaymentStatus
import no.mivarex.minbank.models.aws.ReceiptInfo
import java.time.LocalDate

interface PendingPaymentDto : Parcelable {
    val paymentId: String
    val category: PaymentCategory
    val amount: MoneyDto?
    val status: PaymentStatus
    val date: LocalDate
    val title: String
    /**
     * When the mapper picks a recipient name, this takes priority over payeeName unless it is
     * blank.
     */
    val beneficiaryName: String?
    val receiptInfo: ReceiptInfo?
    var message: String?
    val creditAccountNumber: String?
    var debitAccount: PaymentAccountDto?
    var recipientAccount: PaymentAccountDto?
    val ownerName: String?
    val senderName: String?
    val ocrLine: String?
    var reference: String?
    val externalId: String?
    val transactionId: String?
    val sequenceNumber: Int
    var payeeName: String?
    var note: String
    val currency: String?
}
