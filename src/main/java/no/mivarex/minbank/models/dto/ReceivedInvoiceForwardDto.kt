/*
 * Carries one received invoice-forward request together with a loading state for each of its
 * accept, reject and remove actions. It is flattened into a Parcel as eight strings. writeToParcel
 * and CREATOR.createFromParcel must keep exactly the same field order. Enums travel by their
 * constant name and are rebuilt with valueOf.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.InvoiceForwardStatus

data class ReceivedInvoiceForwardDto(
  val id: String,
  val requestorUuid: String,
  val requestorName: String,
  val creationTime: String,
  val status: InvoiceForwardStatus,
  val invoiceAcceptStatus: LoadingState = LoadingState.IDLE,
  val invoiceRejectStatus: LoadingState = LoadingState.IDLE,
  val invoiceRemoveStatus: LoadingState = LoadingState.IDLE
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(requestorUuid)
    out.writeString(requestorName)
    out.writeString(creationTime)
    // The reader rebuilds this with valueOf, which throws if the written name no longer matches a
    // constant.
    out.writeString(status.name)
    out.writeString(invoiceAcceptStatus.name)
    out.writeString(invoiceRejectStatus.name)
    out.writeString(invoiceRemoveStatus.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReceivedInvoiceForwardDto> {
      // Reads fields in write order. A null string fails the !!, and an unknown enum name makes
      // valueOf throw IllegalArgumentException.
      override fun createFromParcel(parcel: Parcel) : ReceivedInvoiceForwardDto {
        return ReceivedInvoiceForwardDto(
          id = parcel.readString()!!,
          requestorUuid = parcel.readString()!!,
          requestorName = parcel.readString()!!,
          creationTime = parcel.readString()!!,
          status = InvoiceForwardStatus.valueOf(parcel.readString()!!),
          invoiceAcceptStatus = LoadingState.valueOf(parcel.readString()!!),
          invoiceRejectStatus = LoadingState.valueOf(parcel.readString()!!),
          invoiceRemoveStatus = LoadingState.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<ReceivedInvoiceForwardDto>(size)
    }
  }
}
