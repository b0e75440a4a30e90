/*
 * Models one domestic payment as a data class that implements DomesticPayment by mapping its own
 * fields onto the interface's generic properties, and as a Parcelable so it can pass between
 * Android components. Setters on the account properties keep the debit and recipient display names
 * in step with the assigned accounts. Parcelling writes every constructor field in a fixed order,
 * and Creator reads them back in that same order. Properties declared in the class body are not
 * parcelled.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.PaymentStatus
import no.mivarex.minbank.models.TransactionDomesticStatusDetails
import no.mivarex.minbank.models.aws.PaymentActions
import no.mivarex.minbank.models.aws.ReceiptInfo

data class DomesticPaymentDto(
    override val paymentId: String,
    override val amount: MoneyDto,
    override val creditAccountNumber: String,
    val debitAccountNumber: String,
    val requestedExecutionDate: LocalDate,
    override var message: String?,
    val objectId: String,
    val transactionStatus: PaymentStatus,
    override var beneficiaryName: String?,
    val paymentCategory: PaymentCategory,
    val cid: String?,
    val einvoiceId: String?,
    val einvoiceOnBehalfOfCustomerId: String?,
    val einvoiceOnBehalfOfCustomerName: String?,
    val invoiceObjectId: String?,
    val onBehalfOf: String?,
    override val receiptInfo: ReceiptInfo?,
    val systemSortingOrder: Int,
    override val transactionStatusDetail: TransactionDomesticStatusDetails?,
    val actions: PaymentActions,
    var invoiceReference: String?
) : DomesticPayment, Parcelable {

    /**
     * Assigning a recipient account refreshes recipientName only for TRANSFER payments, and a null
     * account then sets it to null. Other categories keep the beneficiary name that init gave
     * them.
     */
    override var recipientAccount: PaymentAccountDto? = null
        set(value) {
            field = value
            if (paymentCategory == PaymentCategory.TRANSFER) recipientName = value?.displayNameOrFallback
        }
    /**
     * Every assignment, null included, overwrites debitAccountName, so the name follows the latest
     * account unless debitAccountName is set directly afterwards.
     */
    override var debitAccount: PaymentAccountDto? = null
        set(value) {
            field = value
            debitAccountName = value?.displayNameOrFallback
        }
    /**
     * These names have no initializer and are first assigned in init. Being body properties, they
     * are left out of equals, hashCode, copy and the parcel.
     */
    var debitAccountName: String?
    var recipientName: String?
    override var payeeName: String? = null
    /**
     * Like the other body properties, payeeName and note are not parcelled, so after unparcelling
     * they come back as null and the empty string.
     */
    override var note: String = ""

    override val category: PaymentCategory
        get() = paymentCategory
    override val status: PaymentStatus
        get() = transactionStatus
    override val date: LocalDate
        get() = requestedExecutionDate
    // The payment's own message is the title that lists and the payment flow show.
    override val title: String
        get() = message.orEmpty()
    override val ownerName: String?
        get() = onBehalfOf
    override val senderName: String?
        get() = einvoiceOnBehalfOfCustomerName
    /**
     * ocrLine and externalId both expose objectId, so one value serves both roles.
     */
    override val ocrLine: String?
        get() = objectId
    /**
     * Reads and writes go straight through to invoiceReference, which is parcelled, so a reference
     * set here survives parcelling.
     */
    override var reference: String?
        get() = invoiceReference
        set(value) { invoiceReference = value }
    override val externalId: String?
        get() = objectId
    /**
     * This type offers no transaction id, so the property is always null.
     */
    override val transactionId: String?
        get() = null
    override val sequenceNumber: Int
        get() = systemSortingOrder
    override val currency: String?
        get() = amount.currency

    /**
     * This runs after the property initializers above, so debitAccount and recipientAccount are
     * still null here. A TRANSFER therefore starts with both names null, while other categories
     * start with recipientName equal to beneficiaryName. The setters update the names once
     * accounts are assigned.
     */
    init {
        debitAccountName = debitAccount?.displayNameOrFallback
        // Transfers show the recipient account's name, other payments the beneficiary
        recipientName = when (paymentCategory) {
            PaymentCategory.TRANSFER -> recipientAccount?.displayNameOrFallback
            else -> beneficiaryName
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is a contract with Creator.createFromParcel: adding, removing or reordering
     * a field on one side only misreads every later value. Enums are stored by name, so a renamed
     * constant makes valueOf throw on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentId)
        out.writeParcelable(amount, flags)
        out.writeString(creditAccountNumber)
        out.writeString(debitAccountNumber)
        // LocalDate is written as a Serializable, and Creator casts it back after
        // readSerializable.
        out.writeSerializable(requestedExecutionDate)
        out.writeString(message)
        out.writeString(objectId)
        out.writeString(transactionStatus.name)
        out.writeString(beneficiaryName)
        out.writeString(paymentCategory.name)
        out.writeString(cid)
        out.writeString(einvoiceId)
        out.writeString(einvoiceOnBehalfOfCustomerId)
        out.writeString(einvoiceOnBehalfOfCustomerName)
        out.writeString(invoiceObjectId)
        out.writeString(onBehalfOf)
        // Each nullable enum gets a 0 or 1 presence flag. For null only the 0 is written, so the
        // reader must skip reading a name when it sees 0.
        if (receiptInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(receiptInfo.name)
        }
        out.writeInt(systemSortingOrder)
        if (transactionStatusDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(transactionStatusDetail.name)
        }
        // PaymentActions writes itself inline with no class name header, so the reader must call
        // PaymentActions.CREATOR directly rather than readParcelable.
        actions.writeToParcel(out, flags)
        out.writeString(invoiceReference)
    }

    class Creator : Parcelable.Creator<DomesticPaymentDto> {
        /**
         * Fields are read in exactly the write order, and each !! throws NullPointerException if a
         * required string or the amount reads back null. Example: a payment with a null
         * receiptInfo wrote 0, so the reader sees 0 and passes null without reading a name. The
         * rebuilt object has null accounts and an empty note, so init sets recipientName to
         * beneficiaryName for non-transfers.
         */
        override fun createFromParcel(parcel: Parcel): DomesticPaymentDto {
            return DomesticPaymentDto(
                parcel.readString()!!,
                parcel.readParcelable<MoneyDto>(DomesticPaymentDto::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readString(),
                parcel.readString()!!,
                PaymentStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                PaymentCategory.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReceiptInfo.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else TransactionDomesticStatusDetails.valueOf(parcel.readString()!!),
                PaymentActions.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DomesticPaymentDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomesticPaymentDto> = Creator()
    }
}
