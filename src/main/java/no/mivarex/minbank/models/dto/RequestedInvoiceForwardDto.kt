/*
 * Lets an invoice-forward request travel in an Android Parcel: writeToParcel writes five strings,
 * and the nested Creator reads them back in the same order to rebuild the object.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.minbank.models.aws.InvoiceForwardStatus

data class RequestedInvoiceForwardDto(
    val id: String,
    val receiverUuid: String,
    val receiverName: String,
    val creationTime: String,
    val status: InvoiceForwardStatus
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(receiverUuid)
        out.writeString(receiverName)
        out.writeString(creationTime)
        // Status is written by its enum name, so createFromParcel can restore it with valueOf.
        out.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestedInvoiceForwardDto> {
        /**
         * Reads must follow the write order exactly; a null string throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): RequestedInvoiceForwardDto {
            return RequestedInvoiceForwardDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                InvoiceForwardStatus.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<RequestedInvoiceForwardDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestedInvoiceForwardDto> = Creator()
    }

}
