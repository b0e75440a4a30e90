/*
 * Carries the invoice scanner screen's launch arguments (a mode, an optional data type and an
 * optional content Uri) through a Parcel. writeToParcel and createFromParcel must keep the same
 * field order: int, then string, then Uri.
 */
package no.mivarex.minbank.features.payments.quasalio

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import strings.StringLookup

data class InvoiceScannerNavArgs @JvmOverloads constructor(
    val mode: Int,
    val dataType: String? = StringLookup.lookup(3880),
    val dataUri: Uri? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InvoiceScannerNavArgs> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, and loads the Uri with
         * this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): InvoiceScannerNavArgs {
            return InvoiceScannerNavArgs(
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable<Uri>(
                    InvoiceScannerNavArgs::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<InvoiceScannerNavArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mode)
        out.writeString(dataType)
        out.writeParcelable(dataUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
