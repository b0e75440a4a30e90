/*
 * Holds a key string and a number string as one value that compares, hashes and prints by both
 * fields, and that can travel through an Android Parcel. writeToParcel writes key then number, and
 * ParcelCreator reads them back in that same order, so the two must change together.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.state

import android.os.Parcel
import android.os.Parcelable

class AccountInfoPair(val key: String, val number: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountInfoPair) return false

        if (this.key != other.key) return false
        if (this.number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()

        // Mixes number into key's hash with the usual multiplier 31, so swapping the two strings
        // normally gives a different hash, in line with equals comparing both fields.
        result = 31 * result + number.hashCode()

        return result
    }

    override fun toString(): String {
        return "AccountInfoPair(key=$key, number=$number)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<AccountInfoPair> {

        override fun createFromParcel(parcel: Parcel): AccountInfoPair {
            // Reads in the order writeToParcel wrote: key first, then number.
            return AccountInfoPair(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountInfoPair?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfoPair> = ParcelCreator()

    }

}
