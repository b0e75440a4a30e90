/*
 * Carries one budget with its amounts, dates and status values, and makes it Parcelable by hand so
 * it can travel in an Android Parcel. writeToParcel writes the eighteen fields in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order. A Parcel stores no field
 * names, so changing one side without the other shifts every later value.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetSpendingStatus
import no.mivarex.minbank.models.aws.BudgetType
import no.mivarex.minbank.models.aws.RecurringStatus
import kotlinx.parcelize.parcelableCreator

data class BudgetDto(
    val budgetId: String,
    val subBudgetId: String,
    val budgetName: String,
    val budgetType: BudgetType,
    val budgetTypeCode: String,
    val budgetFrequency: BudgetFrequency,
    val budgetAmount: MoneyDto,
    val spentAmount: MoneyDto,
    val remainingAmount: MoneyDto,
    val budgetStartDate: LocalDate,
    val budgetEndDate: LocalDate,
    val spendingBasedBudgetSpendingStatus: BudgetSpendingStatus,
    val budgetLastUpdatedTimeInEpochSeconds: Int,
    val systemSortingOrder: Int,
    val budgetRecurringStatus: RecurringStatus,
    val isHistoricBudget: Boolean,
    val isBudgetOverSpent: Boolean,
    val attachmentAccessKey: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(budgetId)
        out.writeString(subBudgetId)
        out.writeString(budgetName)
        // Enums are stored by name and rebuilt with valueOf, which throws IllegalArgumentException
        // for a name that is not a constant.
        out.writeString(budgetType.name)
        out.writeString(budgetTypeCode)
        // BudgetFrequency writes its own fields with no class-name header, so the reader must use
        // parcelableCreator<BudgetFrequency>() directly instead of readParcelable.
        budgetFrequency.writeToParcel(out, flags)
        out.writeParcelable(budgetAmount, flags)
        out.writeParcelable(spentAmount, flags)
        out.writeParcelable(remainingAmount, flags)
        // Dates go through Java serialization and are cast back to LocalDate on read.
        out.writeSerializable(budgetStartDate)
        out.writeSerializable(budgetEndDate)
        out.writeString(spendingBasedBudgetSpendingStatus.name)
        out.writeInt(budgetLastUpdatedTimeInEpochSeconds)
        out.writeInt(systemSortingOrder)
        out.writeString(budgetRecurringStatus.name)
        // Booleans are stored as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (isHistoricBudget) 1 else 0)
        out.writeInt(if (isBudgetOverSpent) 1 else 0)
        // The only nullable string; writeString accepts null and readString returns it.
        out.writeString(attachmentAccessKey)
    }

    companion object CREATOR : Parcelable.Creator<BudgetDto> {
        override fun createFromParcel(parcel: Parcel): BudgetDto {
            val dto: BudgetDto

            // The !! on required strings and money values throws NullPointerException if a null
            // was written for them.
            dto = BudgetDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                BudgetType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcelableCreator<BudgetFrequency>().createFromParcel(parcel),
                parcel.readParcelable(BudgetDto::class.java.classLoader)!!,
                parcel.readParcelable(BudgetDto::class.java.classLoader)!!,
                parcel.readParcelable(BudgetDto::class.java.classLoader)!!,
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalDate,
                BudgetSpendingStatus.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                RecurringStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
            return dto
        }

        override fun newArray(size: Int): Array<BudgetDto?> {
            return arrayOfNulls(size)
        }
    }
}
