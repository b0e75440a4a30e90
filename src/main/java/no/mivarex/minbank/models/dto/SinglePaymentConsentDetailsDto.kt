/*
 * Consent details for a single payment: the payment details plus the thirdParty string. It has
 * value equality and Parcelable support so it can be passed between Android components.
 * writeToParcel and CREATOR must stay in step: the payment is written first and then thirdParty,
 * and createFromParcel reads them back in that same order.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

class SinglePaymentConsentDetailsDto(
    val payment: PaymentConsentDetailsDto,
    val thirdParty: String
) : ConsentDetailDto {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SinglePaymentConsentDetailsDto

        if (payment != other.payment) return false
        if (thirdParty != other.thirdParty) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payment.hashCode()
        result = 31 * result + thirdParty.hashCode()
        return result
    }

    override fun toString(): String {
        return "SinglePaymentConsentDetailsDto(payment=$payment, thirdParty=$thirdParty)"
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The payment writes its fields inline, with no type marker. The reader must therefore call
     * PaymentConsentDetailsDto.CREATOR directly and cannot use a generic readParcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        payment.writeToParcel(out, flags)
        out.writeString(thirdParty)
    }

    companion object CREATOR : Parcelable.Creator<SinglePaymentConsentDetailsDto> {
        /**
         * The !! throws if the string read back is null. The companion must be named CREATOR,
         * because Android looks it up under that name.
         */
        override fun createFromParcel(parcel: Parcel) = SinglePaymentConsentDetailsDto(
            PaymentConsentDetailsDto.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SinglePaymentConsentDetailsDto?> = arrayOfNulls(size)
    }
}
