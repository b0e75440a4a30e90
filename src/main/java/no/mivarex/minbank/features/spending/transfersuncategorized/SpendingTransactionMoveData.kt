/*
 * Carries one transaction's identity, account and future/historic move flags as a Parcelable.
 * `writeToParcel` writes three strings and two ints, and `CREATOR` reads them back in the same
 * order.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized

import android.os.Parcel
import android.os.Parcelable

data class SpendingTransactionMoveData(
    val transactionName: String,
    val transactionId: String,
    val accountIdentifier: String,
    var futureInd: Boolean,
    var historicInd: Boolean
) : Parcelable {

    /** The transaction's text and its account, under the names the re-categorisation view model reads. */
    val description: String get() = transactionName
    val accountId: String get() = accountIdentifier

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0. `createFromParcel` treats any nonzero value as true;
     * reordering these writes breaks the read side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transactionName)
            writeString(transactionId)
            writeString(accountIdentifier)
            writeInt(if (futureInd) 1 else 0)
            writeInt(if (historicInd) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpendingTransactionMoveData> =
            object : Parcelable.Creator<SpendingTransactionMoveData> {
                override fun createFromParcel(source: Parcel): SpendingTransactionMoveData =
                    SpendingTransactionMoveData(
                        transactionName = source.readString() as String,
                        transactionId = source.readString() as String,
                        accountIdentifier = source.readString() as String,
                        futureInd = source.readInt() != 0,
                        historicInd = source.readInt() != 0
                    )

                // Returns an array of nulls sized as asked, as the Parcelable contract uses for
                // array creation.
                override fun newArray(size: Int): Array<SpendingTransactionMoveData?> =
                    arrayOfNulls(size)
            }
    }
}
