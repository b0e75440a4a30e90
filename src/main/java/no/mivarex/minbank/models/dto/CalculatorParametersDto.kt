/*
 * Holds the mortgage calculator's purchase type with its salary and debt selection lists, and
 * makes them Parcelable. The enum is written as its name, and each list as a count followed by its
 * elements. The private constructor reads these back in the same order that writeToParcel writes
 * them.
 */
package no.mivarex.minbank.models.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.PurchaseType

data class CalculatorParametersDto(
    val purchaseType: PurchaseType,
    val salarySelection: List<MoneyDto>,
    val debtSelection: List<MoneyDto>,
) : Parcelable {

    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        PurchaseType.valueOf(parcel.readString()!!),
        read(parcel),
        read(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purchaseType.name)
        write(parcel, flags, salarySelection)
        write(parcel, flags, debtSelection)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalculatorParametersDto> {

        // Reads a size-prefixed list of MoneyDto written by write()
        @SuppressLint("ParcelClassLoader")
        private fun read(parcel: Parcel) = mutableListOf<MoneyDto>().apply {
            // The count is read once as the range end, so for an empty written list it is 0 and
            // the loop adds nothing.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readParcelable(CalculatorParametersDto::class.java.classLoader)!!)
            }
        }

        private fun write(parcel: Parcel, flags: Int, list: List<MoneyDto>) {
            parcel.writeInt(list.size)
            for (money in list) {
                parcel.writeParcelable(money, flags)
            }
        }

        override fun createFromParcel(parcel: Parcel): CalculatorParametersDto {
            return CalculatorParametersDto(parcel)
        }

        override fun newArray(size: Int): Array<CalculatorParametersDto?> {
            return arrayOfNulls(size)
        }
    }
}
