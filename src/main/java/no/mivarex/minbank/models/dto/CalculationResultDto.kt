/*
 * Carries one mortgage calculation result and makes it Parcelable so it can travel in Android
 * Bundles and Intents. writeToParcel and the private Parcel constructor work as a pair: fields are
 * written and read in the same fixed order. Adding or reordering a field means changing both in
 * step, or later values are read into the wrong slots.
 */
package no.mivarex.minbank.models.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto

data class CalculationResultDto(
    val maxPurchasePrice: MoneyDto,
    val loanAmount: MoneyDto,
    val loanPurchaseFraction: Double,
    val ownCapitalRequired: MoneyDto,
    val ownCapitalFraction: Double,
    val monthlyPayment: MoneyDto,
    @get:JvmName("isDisplayableAmounts") // the Java name its Java reader (MortgageCalculatorStates) calls
    val displayableAmounts: Boolean,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and the !! fails fast if a
     * money value reads back as null.
     */
    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(CalculationResultDto::class.java.classLoader)!!,
        parcel.readParcelable(CalculationResultDto::class.java.classLoader)!!,
        parcel.readDouble(),
        parcel.readParcelable(CalculationResultDto::class.java.classLoader)!!,
        parcel.readDouble(),
        parcel.readParcelable(CalculationResultDto::class.java.classLoader)!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(maxPurchasePrice, flags)
        parcel.writeParcelable(loanAmount, flags)
        parcel.writeDouble(loanPurchaseFraction)
        parcel.writeParcelable(ownCapitalRequired, flags)
        parcel.writeDouble(ownCapitalFraction)
        parcel.writeParcelable(monthlyPayment, flags)
        // Stored as 1 or 0, and the constructor maps any non-zero int back to true.
        parcel.writeInt(if (displayableAmounts) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable framework finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<CalculationResultDto> {
        override fun createFromParcel(parcel: Parcel): CalculationResultDto {
            return CalculationResultDto(parcel)
        }

        override fun newArray(size: Int): Array<CalculationResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
