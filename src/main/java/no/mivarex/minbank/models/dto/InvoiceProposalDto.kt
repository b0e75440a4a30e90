/*
 * Lets an invoice proposal travel between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, because a Parcel has
 * no field names. Adding, removing or reordering a field in one of them without the other shifts
 * every later read onto the wrong value.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class InvoiceProposalDto(
    val brandName: String,
    val contactEmail: String?,
    val providerId: String,
    val brandId: String,
    val contactPhoneNumber: String?,
    val creditAccountNumber: String,
    val homePage: String?,
    val objectId: String,
    val proposalId: Long?,
    val cid: String?,
    var customerReference: String?,
    var isFetchingDetails: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Nullable strings are written directly, since writeString accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brandName)
        out.writeString(contactEmail)
        out.writeString(providerId)
        out.writeString(brandId)
        out.writeString(contactPhoneNumber)
        out.writeString(creditAccountNumber)
        out.writeString(homePage)
        out.writeString(objectId)
        // writeLong cannot carry null, so a leading 0/1 marker records whether a long follows. The
        // reader checks this marker before calling readLong.
        if (proposalId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(proposalId)
        }
        out.writeString(cid)
        out.writeString(customerReference)
        // The Boolean is stored as an Int: 1 for true, 0 for false.
        out.writeInt(if (isFetchingDetails) 1 else 0)
    }

    class Creator : Parcelable.Creator<InvoiceProposalDto> {
        /**
         * The fields marked with !! were never written as null by writeToParcel. A corrupt or
         * mismatched parcel that yields null there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            InvoiceProposalDto(
                brandName = parcel.readString()!!,
                contactEmail = parcel.readString(),
                providerId = parcel.readString()!!,
                brandId = parcel.readString()!!,
                contactPhoneNumber = parcel.readString(),
                creditAccountNumber = parcel.readString()!!,
                homePage = parcel.readString(),
                objectId = parcel.readString()!!,
                proposalId = if (parcel.readInt() == 0) null else parcel.readLong(),
                cid = parcel.readString(),
                customerReference = parcel.readString(),
                isFetchingDetails = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<InvoiceProposalDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceProposalDto> = Creator()
    }
}
