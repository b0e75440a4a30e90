/*
 * An invoice as the app holds it, passed between Android components as a Parcelable and checked by
 * the payment flow. writeToParcel and Creator.createFromParcel must read and write the same fields
 * in the same order, since a Parcel has no field names. withDataState puts the user's edits into a
 * copy, and isActionRequired tells whether the invoice can be paid as it stands.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.EInvoiceType
import no.mivarex.minbank.models.InvoiceApprovalState
import no.mivarex.minbank.models.aws.DocumentType

data class InvoiceDto(
    val customerId: String? = null,
    val customerName: String? = null,
    val creditAccountNumber: String,
    val eInvoiceType: EInvoiceType,
    val invoiceReference: String,
    val cid: String? = null,
    val amount: MoneyDto,
    val issuerName: String,
    val customerRef: String? = null,
    val documentType: DocumentType? = null,
    val dueDate: LocalDate,
    val chosenDebitAccount: PaymentAccountDto? = null,
    val eInvoiceId: String,
    val minimumAmount: MoneyDto? = null,
    val proposedDebitAccountNumber: String? = null,
    val approveStatus: InvoiceApprovalState = InvoiceApprovalState.NOT_APPROVED,
) : Parcelable {

    /**
     * Fields are written strictly in constructor order, which is also the order createFromParcel
     * reads them, so adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(customerName)
        out.writeString(creditAccountNumber)
        // Enums are stored by name, so renaming a constant makes older parcels fail in valueOf
        // when they are read back.
        out.writeString(eInvoiceType.name)
        out.writeString(invoiceReference)
        out.writeString(cid)
        out.writeParcelable(amount, flags)
        out.writeString(issuerName)
        out.writeString(customerRef)
        // A nullable enum gets an int flag first (1 means present, 0 means null), and the name
        // follows only when the flag is 1; the reader checks the same flag before reading a
        // string.
        if (documentType != null) {
            out.writeInt(1)
            out.writeString(documentType.name)
        } else {
            out.writeInt(0)
        }
        // LocalDate is written with Java serialization, and the reader casts it back to LocalDate.
        out.writeSerializable(dueDate)
        // The account's fields are written inline with its own writeToParcel after a 1/0 flag,
        // with no class name, so the reader must call PaymentAccountDto.CREATOR directly, not
        // readParcelable.
        if (chosenDebitAccount != null) {
            out.writeInt(1)
            chosenDebitAccount.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeString(eInvoiceId)
        // writeParcelable accepts null here, so minimumAmount needs no flag, and readParcelable on
        // the reading side may return null.
        out.writeParcelable(minimumAmount, flags)
        out.writeString(proposedDebitAccountNumber)
        out.writeString(approveStatus.name)
    }

    override fun describeContents() = 0

    // Takes amount, date and debit account from the data state where it has them
    fun withDataState(dataState: PaymentFlowUIState.DataState): InvoiceDto = copy(
        amount = dataState.amount ?: amount,
        dueDate = dataState.date ?: dueDate,
        chosenDebitAccount = dataState.fromAccount ?: chosenDebitAccount
    )

    // An invoice requires action if it has either missing account or a zero amount or an expired date
    val isActionRequired get() = chosenDebitAccount == null || with(CurrencyFormatter) { amount.value.isZero() } || DateUtils.INSTANCE.isPast(dueDate)

    /**
     * Reads values by position; any non-null field that comes back null fails at the !! with a
     * NullPointerException, and an unknown enum name makes valueOf throw.
     */
    class Creator : Parcelable.Creator<InvoiceDto> {
        override fun createFromParcel(parcel: Parcel) =
            InvoiceDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                EInvoiceType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable<MoneyDto>(InvoiceDto::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else DocumentType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as LocalDate,
                if (parcel.readInt() != 0) PaymentAccountDto.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readParcelable<MoneyDto>(InvoiceDto::class.java.classLoader),
                parcel.readString(),
                InvoiceApprovalState.valueOf(parcel.readString()!!)
            )

        // Gives an array of nulls of the requested size, which the Parcelable framework fills in.
        override fun newArray(size: Int) = arrayOfNulls<InvoiceDto?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceDto> = Creator()
    }
}
