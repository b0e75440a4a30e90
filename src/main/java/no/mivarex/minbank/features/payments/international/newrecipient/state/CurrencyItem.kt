/*
 * Describes a currency with code, name, country code and an optional exchange rate, and parcels it
 * by hand. The three strings are written first, then an int flag (1 with a rate, 0 without) and
 * the rate itself only when present. createFromParcel reads the same flag to decide whether a
 * RateInfo follows. Display text comes from currencyLabel and getFormattedRate.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.state

import android.os.Parcel
import android.os.Parcelable
import payments.international.state.RateInfo
import no.mivarex.minbank.features.payments.international.newpayment.NewPaymentFormatter

data class CurrencyItem(
    val currencyCode: String,
    val currencyName: String,
    val countryCode: String,
    val rateInfo: RateInfo? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(currencyCode)
            writeString(currencyName)
            writeString(countryCode)
            // The flag must come before the rate so the reader knows whether rate data follows.
            rateInfo?.let {
                writeInt(1)
                rateInfo.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, name "Euro" and code "EUR" give "Euro (EUR)".
     */
    val currencyLabel: String get() {
        return "$currencyName ($currencyCode)"
    }

    /**
     * Gives an empty string when rateInfo is null; with useDate false, the formatter gets null
     * instead of the rate's date.
     */
    fun getFormattedRate(useDate: Boolean): String {
        return rateInfo?.let {
            NewPaymentFormatter.INSTANCE.formatExchangeRate(
                currencyCode,
                it.rate,
                if (useDate) it.date else null
            )
        }.orEmpty()
    }

    companion object CREATOR : Parcelable.Creator<CurrencyItem> {
        override fun createFromParcel(parcel: Parcel): CurrencyItem {
            return CurrencyItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let {
                    // Any nonzero flag reads a RateInfo, which matches the 1 written above.
                    when (it) {
                        0 -> null
                        else -> RateInfo.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CurrencyItem?> {
            return arrayOfNulls(size)
        }
    }
}
