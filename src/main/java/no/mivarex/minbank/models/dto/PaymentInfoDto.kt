/*
 * Holds a transfer amount and an execution date as a Parcelable. writeToParcel writes the amount
 * as a Parcelable and then the date as a Serializable, and createFromParcel must read them back in
 * that same order.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto

data class PaymentInfoDto(val transferAmount: MoneyDto, val executionDate: LocalDate) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(transferAmount, flags)
        dest.writeSerializable(executionDate)
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfoDto> {
        override fun createFromParcel(source: Parcel): PaymentInfoDto {
            // The amount is read with this class's class loader and asserted non-null.
            val moneyDto = source.readParcelable<MoneyDto>(PaymentInfoDto::class.java.classLoader)!!
            val date = source.readSerializable() as LocalDate
            return PaymentInfoDto(moneyDto, date)
        }

        override fun newArray(size: Int): Array<PaymentInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
