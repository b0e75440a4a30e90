/*
 * Adapts an international payment, built from party info, payment info and status fields, to the
 * InternationalPayment interface and lets it travel through an Android Parcel. Read-only members
 * map straight from constructor values, while settable members start from party data or null.
 * writeToParcel and the private Parcel constructor must agree field by field on order, and only
 * constructor values are written.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.PaymentStatus
import no.mivarex.minbank.models.TransactionInternationalStatusDetails
import no.mivarex.minbank.models.aws.InternationalPaymentActions
import no.mivarex.minbank.models.aws.ReceiptInfo
import java.time.LocalDate

/**
 * Parcelable international payment exposed through InternationalPayment. Most interface members
 * come from the party and payment info passed in. Note is empty, and ocrNumber and exchangeRate
 * are always null.
 */
data class InternationalPaymentDto(
    override val paymentId: String,
    private val objectId: String,
    private val paymentCategory: PaymentCategory,
    private val transactionStatus: PaymentStatus,
    private val systemSortingOrder: Int,
    private val transactionStatusDetail: TransactionInternationalStatusDetails?,
    private val bankReferenceId: String?,
    private val debtorPartyInfo: PartyInfoDto,
    private val creditorPartyInfo: PartyInfoDto,
    private val paymentInfo: PaymentInfoDto,
    val actions: InternationalPaymentActions
) : InternationalPayment, Parcelable {

    override val category: PaymentCategory
        get() = paymentCategory
    override val status: PaymentStatus
        get() = transactionStatus
    override val ocrLine: String?
        get() = objectId
    override val transactionId: String?
        get() = bankReferenceId
    override val currency: String?
        get() = amount.currency
    override val sequenceNumber: Int
        get() = systemSortingOrder
    override val externalId: String
        get() = objectId
    /**
     * Read from paymentInfo once, at construction, and then used by both amount and currency.
     */
    private val _amount = paymentInfo.transferAmount
    override val amount: MoneyDto
        get() = _amount

    override val date: LocalDate
        get() = paymentInfo.executionDate

    /**
     * Settable members are not written to the Parcel, so after unparcelling they restart from
     * these initial values. For example, a changed payeeName returns to the debtor party name, and
     * message returns to null.
     */
    override var payeeName: String? = debtorPartyInfo.partyName
    override val creditAccountNumber: String = debtorPartyInfo.accountNumber
    val creditorAccountNumber: String? = creditorPartyInfo.accountNumber
    /**
     * Body properties are outside the data-class equals, hashCode and copy, which use only primary
     * constructor parameters, so a copy also resets them.
     */
    override var recipientAccount: PaymentAccountDto? = null
    override var debitAccount: PaymentAccountDto? = null
    override var note: String = ""
    override val senderName: String?
        get() = purposeCode
    override var beneficiaryName: String? = creditorPartyInfo.partyName
    override var message: String?
        get() = _message
        set(value) {
            _message = value
        }
    private var _reference: String? = null
    override var reference: String?
        get() = _reference
        set(value) { _reference = value }
    override val title: String = creditorPartyInfo.partyName.orEmpty()
    override val ownerName: String?
        get() = remittanceInfo
    private var purposeCode: String? = null
    private var remittanceInfo: String? = null
    val ocrNumber: String? = null
    private var _message: String? = null
    val exchangeRate: String? = null
    override val statusDetails: TransactionInternationalStatusDetails?
        get() = transactionStatusDetail
    private var _receiptInfo: ReceiptInfo? = null
    override val receiptInfo: ReceiptInfo?
        get() = _receiptInfo

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string under !! throws,
     * and valueOf throws for an enum name this class does not define.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        PaymentCategory.valueOf(parcel.readString()!!),
        PaymentStatus.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // Reached only when the flag int just read is non-zero. A zero flag means no name was
            // written, so nothing more is consumed.
            TransactionInternationalStatusDetails.valueOf(
                parcel.readString()!!
            )
        },
        parcel.readString(),
        PartyInfoDto.CREATOR.createFromParcel(parcel),
        PartyInfoDto.CREATOR.createFromParcel(parcel),
        PaymentInfoDto.CREATOR.createFromParcel(parcel),
        InternationalPaymentActions.CREATOR.createFromParcel(parcel)
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(paymentId)
            writeString(objectId)
            writeString(paymentCategory.name)
            writeString(transactionStatus.name)
            writeInt(systemSortingOrder)
            // Writes a flag so the reader knows whether a name follows. A null detail writes only
            // 0, while a set detail writes 1 and then its enum name.
            if (transactionStatusDetail == null) writeInt(0)
            else {
                writeInt(1)
                writeString(transactionStatusDetail.name)
            }
            writeString(bankReferenceId)
            // Nested objects are written inline without class info, so the reader must call each
            // CREATOR in this same order.
            debtorPartyInfo.writeToParcel(parcel, flags)
            creditorPartyInfo.writeToParcel(parcel, flags)
            paymentInfo.writeToParcel(parcel, flags)
            actions.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InternationalPaymentDto> {
        override fun createFromParcel(parcel: Parcel): InternationalPaymentDto {
            return InternationalPaymentDto(parcel)
        }

        override fun newArray(size: Int): Array<InternationalPaymentDto?> {
            return arrayOfNulls(size)
        }
    }
}
