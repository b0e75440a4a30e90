/*
 * Holds the six money amounts of a letter's equity and parcels them as nested Parcelables. Each
 * MoneyDto is written with writeParcelable and read back in the same order by the secondary
 * constructor. WellaRelLetterDto reaches that constructor through CREATOR while reading its own
 * parcel.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto

data class WellaRelLetterEquity(
    val purchaseAmount: MoneyDto,
    val otherCosts: MoneyDto,
    val freeEquity: MoneyDto,
    val boundedEquity: MoneyDto,
    val totalOwnFunds: MoneyDto,
    val loanAmount: MoneyDto,
) : Parcelable {
    /**
     * Uses this class's class loader to load each MoneyDto, and !! makes a null entry throw. All
     * six fields share one type, so reading them out of order would swap amounts without any
     * error.
     */
    constructor(parcel: Parcel) : this(
        purchaseAmount = parcel.readParcelable(WellaRelLetterEquity::class.java.classLoader)!!,
        otherCosts = parcel.readParcelable(WellaRelLetterEquity::class.java.classLoader)!!,
        freeEquity = parcel.readParcelable(WellaRelLetterEquity::class.java.classLoader)!!,
        boundedEquity = parcel.readParcelable(WellaRelLetterEquity::class.java.classLoader)!!,
        totalOwnFunds = parcel.readParcelable(WellaRelLetterEquity::class.java.classLoader)!!,
        loanAmount = parcel.readParcelable(WellaRelLetterEquity::class.java.classLoader)!!,
    )

    /**
     * The order must match the constructor, with purchaseAmount first and loanAmount last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(purchaseAmount, flags)
            writeParcelable(otherCosts, flags)
            writeParcelable(freeEquity, flags)
            writeParcelable(boundedEquity, flags)
            writeParcelable(totalOwnFunds, flags)
            writeParcelable(loanAmount, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WellaRelLetterEquity> {
        override fun createFromParcel(parcel: Parcel): WellaRelLetterEquity {
            return WellaRelLetterEquity(parcel)
        }

        override fun newArray(size: Int): Array<WellaRelLetterEquity?> {
            return arrayOfNulls(size)
        }
    }
}
