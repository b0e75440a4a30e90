/*
 * Holds an invoice agreement provider's brand and identifier strings plus an optional proposal id,
 * cid and customer reference, and moves them through an Android Parcel.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class InvoiceAgreementProviderDto(
    val brandName: String,
    val providerId: String,
    val brandId: String,
    val objectId: String,
    val proposalId: Long?,
    val cid: String?,
    val customerReference: String?
) : Parcelable {

    /**
     * Each of the first four reads uses !!, so a null string in those positions throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        parcel.writeString(providerId)
        parcel.writeString(brandId)
        parcel.writeString(objectId)
        // Parcel has no nullable long, so a 0/1 flag comes first. For example, proposalId 42
        // writes 1 and then 42, while null writes only 0.
        if (proposalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(proposalId)
        }
        parcel.writeString(cid)
        parcel.writeString(customerReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceAgreementProviderDto> {
        override fun createFromParcel(parcel: Parcel): InvoiceAgreementProviderDto {
            return InvoiceAgreementProviderDto(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceAgreementProviderDto?> {
            return arrayOfNulls(size)
        }
    }
}
